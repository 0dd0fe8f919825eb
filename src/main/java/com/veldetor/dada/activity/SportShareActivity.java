/*
 * Shows a finished workout as a shareable card and shares a screenshot of it to one of three apps.
 * The card holds distance, steps, calories, the date, a random quote, a picture carousel chosen by
 * the stored sex setting, and the route drawn on an AMap map. onCreate sets the layout and calls
 * initViews, which reads the intent extras, fills the views and registers the map-loaded callback.
 * onMapLoaded later parses the route string and draws it. A share button runs onClick, then
 * shareToApp, then saveBitmap, and shareToApp finally sends an ACTION_SEND intent to the chosen
 * package.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SportShareActivity extends Activity implements
GestureDetector.OnGestureListener,View.OnClickListener,AMap.OnMapLoadedListener {
	private ImageButton backButton = null;
	private ImageButton prevButton = null;
	private ImageButton nextButton = null;
	private Intent shareIntent = null;
	private ImageView wechatButton = null;
	private ImageView qqButton = null;
	private ImageView weiboButton = null;
	private ImageView caloriesIcon = null;
	/**
	 * Each of these three flags is set to true by shareToApp once it launches that app. onClick
	 * reads it right after the call to decide whether to show the "not installed" toast, then
	 * resets it to false for the next tap.
	 */
	private boolean weiboShared = false;
	private boolean qqShared = false;
	private boolean wechatShared = false;
	/**
	 * Filled from the intent extras in initViews; if there are no extras they keep these zero or
	 * null defaults.
	 */
	private float distance = 0.0f;
	private int steps = 0;
	private int calories = 0;
	private TextView distanceText = null;
	private TextView stepsText = null;
	private TextView caloriesText = null;
	private TextView dateText = null;
	private TextView energyText = null;
	private TextView quoteText = null;
	private LinearLayout progressLayout = null;//分享进度条
	private LinearLayout shareButtonsLayout = null;//分享按钮
	private RelativeLayout rootLayout = null;//最外层布局
	private GestureDetector gestureDetector;//滑动手势感应器
	private ViewFlipper viewFlipper = null;
	private PrefsStore userSettings = null;
	private static String shareFileName = "/dada_share.jpg";
	/**
	 * Built once when the class loads. It must name the same file that saveBitmap writes when
	 * shareToApp passes "dada_share.jpg", because the share intent streams this path.
	 */
	private static String shareFilePath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/dada" + shareFileName;
	private String date = null;
	private String locationString = null;
	private DadaApplication app = null;
	//高德地图组件变量
	private MapView mapView = null;//地图视图类
	private AMap aMap = null;//地图的总控制器
	/**
	 * Running route extremes. onMapLoaded updates them for every route point and then uses them as
	 * the corners of the camera bounds.
	 */
	private double maxLongitude = 0;
	private double minLongitude = 180;
	private double maxLatitude = 0;
	private double minLatitude = 90; 
	
	//将当前Activity的界面截屏
	private Bitmap captureScreen(Activity activity) { 
        // The drawing cache gives a bitmap of the whole window, including the status bar area that
        // is cropped off below.
        View decorView = activity.getWindow().getDecorView(); 
        decorView.setDrawingCacheEnabled(true); 
        decorView.buildDrawingCache(); 
        Bitmap cache = decorView.getDrawingCache(); 
        Rect frame = new Rect(); 
        // The top of the visible display frame is taken as the status bar height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top; 
        System.out.println(statusBarHeight);
        // The display size sets the crop size, so the crop assumes the decor view is at least as
        // large as the display.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth(); 
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap screenshot = null; 
        // Cropping from statusBarHeight removes the status bar, so the image is height -
        // statusBarHeight tall. The crop must be taken before destroyDrawingCache, which releases
        // the bitmap held in cache.
        screenshot = Bitmap.createBitmap(cache, 0, statusBarHeight, width, height - statusBarHeight); 
        decorView.destroyDrawingCache(); 
        return screenshot;
    }
	
	/**
	 * Wraps a drawable in a new ImageView so it can become one page of the ViewFlipper.
	 */
	private View createIconView(int resID) {
		ImageView view = new ImageView(this);
		view.setImageResource(resID);
		return view;
	}
	
	private void initViews(final Bundle savedInstanceState) {
		//获取Intent传递数据
		Bundle bundle = this.getIntent().getExtras();
		// Without extras the text views show the default values, and onMapLoaded draws nothing
		// because locationString stays null.
		if(bundle != null){
			distance = bundle.getFloat("_distance_num");//路程
			steps = bundle.getInt("_steps");//步数
			calories = bundle.getInt("_calories");//卡路里
			date = bundle.getString("_Currenttime_date");//当前日期
			locationString = bundle.getString("locationString");//路线字符串（经纬度拼接字符串）
		}
		
		shareIntent = new Intent();
		// The activity is the gesture listener. Touches reach the detector through onTouchEvent,
		// and horizontal flings page the flipper in onFling.
		gestureDetector = new GestureDetector(this);//初始化手势识别类对象
		app = (DadaApplication)getApplication();
		userSettings = new PrefsStore(this, "veldetor_dada_saveUser");
		backButton = (ImageButton)findViewById(R.id.sport_share_backId);
		prevButton = (ImageButton)findViewById(R.id.mood_last_ib);
		nextButton = (ImageButton)findViewById(R.id.mood_next_ib);
		viewFlipper = (ViewFlipper)findViewById(R.id.myViewFlipper);

		// =====================分享图片内部元素初始化==========================
		distanceText = (TextView)findViewById(R.id.distance_tv);//距离
		stepsText = (TextView)findViewById(R.id.step_count_tv);//步数
		caloriesText = (TextView)findViewById(R.id.calories_tv);//热量
		dateText = (TextView)findViewById(R.id.current_time_tv);//日期
		energyText = (TextView)findViewById(R.id.zhachicken_num);//能量
		quoteText = (TextView)findViewById(R.id.sport_Attitude_tv);//名句（摘抄）
		wechatButton = (ImageView)findViewById(R.id.sharetowechat);//分享到微信
		qqButton = (ImageView)findViewById(R.id.sharetoqq);//分享到QQ
		weiboButton = (ImageView)findViewById(R.id.sharetosina);//分享到微博
		mapView = (MapView)findViewById(R.id.sport_share_map);//高德地图控件
		caloriesIcon = (ImageView)findViewById(R.id.items_iv);//卡路里Icon
		//加载高德地图
		mapView.onCreate(savedInstanceState);
		
		progressLayout = (LinearLayout)findViewById(R.id.share_dada_ll);
		shareButtonsLayout = (LinearLayout)findViewById(R.id.share_ll);
		rootLayout = (RelativeLayout)findViewById(R.id.sportshare_rll);
		
		backButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		//按性别向ViewFlipper中添加图片
		if(userSettings.getSex() == 2){
			viewFlipper.addView(createIconView(R.drawable.calm_girl_pic1));
			viewFlipper.addView(createIconView(R.drawable.tense_excited_girl_pic5));
			viewFlipper.addView(createIconView(R.drawable.relaxed_girl_pic2));
			viewFlipper.addView(createIconView(R.drawable.motivat_girl_pic4));
			viewFlipper.addView(createIconView(R.drawable.banlanced_girl_pic3));
		}else if(userSettings.getSex() == 1){
			viewFlipper.addView(createIconView(R.drawable.calm_boy_pic1));
			viewFlipper.addView(createIconView(R.drawable.tense_excited_boy_pic5));
			viewFlipper.addView(createIconView(R.drawable.relaxed_boy_pic2));
			viewFlipper.addView(createIconView(R.drawable.motivat_boy_pic4));
			viewFlipper.addView(createIconView(R.drawable.banlanced_boy_pic3));
		}
		// Math.random() is in [0, 1), so flag is in [1, 8) and the cast gives 1 to 7. Every value
		// hits one of the seven cases.
		int flag = (int)(Math.random()*7+1);
		switch(flag){
		case 1:
			quoteText.setText(getResources().getString(R.string.sport_share_one));
			break;
		case 2:
			quoteText.setText(getResources().getString(R.string.sport_share_two));
			break;
		case 3:
			quoteText.setText(getResources().getString(R.string.sport_share_three));
			break;
		case 4:
			quoteText.setText(getResources().getString(R.string.sport_share_four));
			break;
		case 5:
			quoteText.setText(getResources().getString(R.string.sport_share_five));
			break;
		case 6:
			quoteText.setText(getResources().getString(R.string.sport_share_six));
			break;
		case 7:
			quoteText.setText(getResources().getString(R.string.sport_share_seven));
			break;
		}
		
		//设置字体样式
		if(app.getTypeface() != null){
			quoteText.setTypeface(app.getTypeface());
		}
		
		//根据传递过来的参数设置各个控件
		distanceText.setText(distance+"");
		stepsText.setText(steps+"");
		
		//===============随机分配热量名词（享用、品味、燃烧等）==================
		int wordFlag = (int)(Math.random()*3+1);
		switch(wordFlag){
		case 1:
			if(calories != 0) {
				energyText.setText(Math.round(((double)calories/(double)300)*100)/100.0f+" ");
			}
			caloriesIcon.setImageResource(R.drawable.cake);
			break;
		case 2:
			if(calories != 0) {
				energyText.setText(Math.round(((double)calories/(double)350)*100)/100.0f+" ");
			}
			caloriesIcon.setImageResource(R.drawable.icecream);
			break;
		case 3:
			if(calories != 0) {
				energyText.setText(Math.round(((double)calories/(double)250)*100)/100.0f+" ");
			}
			caloriesIcon.setImageResource(R.drawable.leg);
			break;
		}
		caloriesText.setText(calories+"");
		dateText.setText(date+"");
		//=================================================================
		
		//高德地图初始化
		aMap = mapView.getMap();
	    aMap.getUiSettings().setZoomControlsEnabled(false);//关闭缩放控件
	    aMap.setOnMapLoadedListener(this);//监听地图加载完毕事件
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Always returns true, so the activity consumes every touch that its child views do not
		// handle.
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * Deletes only when external storage is mounted and the path is an existing regular file.
	 * Otherwise it does nothing.
	 */
	private static void deleteFile(File file){
		boolean sdCardExist = Environment.getExternalStorageState().equals(
		        android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist && file.exists()) {
	        if(file.isFile()){
	        	file.delete();
           }
	    }
	}

	private void shareToApp(String packageName) {
		// The buttons are hidden before the capture so they stay out of the shared image.
		// saveBitmap makes them visible again, and hides progressLayout, once the file is written.
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		shareButtonsLayout.setVisibility(View.GONE);
		backButton.setVisibility(View.INVISIBLE);
		Bitmap bitmap = captureScreen(this);//抓取当前屏幕
		// The image is written before the intent is built, because the intent streams the file at
		// shareFilePath.
		saveBitmap("dada_share.jpg", bitmap);
		//构建分享图片和文字的Intent
		shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareFilePath)));
		shareIntent.putExtra(Intent.EXTRA_TEXT, 
				getResources().getString(R.string.share_data1).toString()+
				getResources().getString(R.string.share_data2).toString()+
				getResources().getString(R.string.share_data3).toString());

		// MATCH_DEFAULT_ONLY limits the result to activities that accept the default category,
		// which startActivity needs for an implicit send.
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for(int i=0;i<resInfo.size();i++){
			if(packageName.equals(resInfo.get(i).activityInfo.packageName)){
		        if("com.tencent.mm".equals(resInfo.get(i).activityInfo.packageName)){
					// The flag check means only the first matching activity in the package is
					// launched. A second entry from the same package is skipped once the flag is
					// true.
					if(!wechatShared){
						wechatShared = true;
						shareIntent.putExtra("Kdescription", 
								getResources().getString(R.string.share_data1).toString()+
								getResources().getString(R.string.share_data2).toString()+
								getResources().getString(R.string.share_data3).toString());
						shareIntent.setPackage(resInfo.get(i).activityInfo.packageName);
						startActivity(shareIntent);
					}
				}else if("com.tencent.mobileqq".equals(resInfo.get(i).activityInfo.packageName)){
					if(!qqShared){
						qqShared = true;
						shareIntent.setPackage(resInfo.get(i).activityInfo.packageName);
						startActivity(shareIntent);
					}
				}else if("com.sina.weibo".equals(resInfo.get(i).activityInfo.packageName)){
					if(!weiboShared){
						weiboShared = true;
						shareIntent.setPackage(resInfo.get(i).activityInfo.packageName);
						startActivity(shareIntent);
					}
				}
			}
		}		
		// Recycling is safe here because the JPEG bytes are already on disk and nothing else holds
		// the bitmap.
		if(bitmap != null){
			bitmap.recycle();//回收位图
		}
	}

	private void saveBitmap(String filename, Bitmap bitmap) {
		//创建文件夹dada到SD卡根目录
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File dadaFile = new File(Environment.getExternalStorageDirectory() + "/dada/");
	        if(!dadaFile.exists()) {
	        	boolean flag = dadaFile.mkdir();
	        	System.out.println("flag:"+flag);
	        }
		}
		//保存图片到dada文件夹
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dada/" + filename);
        // Deletes any earlier share image so the new stream writes a fresh file.
        deleteFile(file);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(toJpegBytes(bitmap));
		}catch (FileNotFoundException e) {
			e.printStackTrace();		
		}catch(IOException e) {
			e.printStackTrace();
		}
		// The controls are restored whether or not the write succeeded, undoing what shareToApp
		// hid before the capture.
		progressLayout.setVisibility(View.GONE);
		shareButtonsLayout.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		prevButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);
	}
	
    /** 
     * @brief  将Bitmap转换为JPG二进制数据 
     * @param  bitmap 
     * @retval byte[] 
     */  
    private byte[] toJpegBytes(Bitmap bitmap) {  
        // The whole image is compressed into memory at quality 100 before being written out in one
        // call.
        ByteArrayOutputStream out = new ByteArrayOutputStream();  
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);  
        return out.toByteArray();  
    }

	private void finishWithTransition() {
		// overridePendingTransition runs after finish so that this slide animation replaces the
		// default exit animation.
		finish();
		overridePendingTransition(R.anim.activity_slide_left_in,
				R.anim.activity_silde_left_out);
	}

	//地图加载完毕回调：绘制路线、起点和终点
	@Override
	public void onMapLoaded() {
		if(locationString != null){
			String[] locationArray = null;
			// The route is expected as "lon=lat" pairs joined by "-". For example,
			// "116.3=39.9-116.4=40.0" gives two points, LatLng(39.9, 116.3) and LatLng(40.0,
			// 116.4). The bounds then run from latitude 39.9 to 40.0 and from longitude 116.3 to
			// 116.4.
			locationArray = locationString.split("-");//获取经纬度均包含字符串数组
			//取出坐标点，绘制到地图
		    //路线绘制参数设置
			PolylineOptions polylineOptions = new PolylineOptions().geodesic(true).color(Color.BLUE);
			//依次添加路线点
			for(int i=0;i<locationArray.length && locationArray.length>=2;i++){
				String[] locationItem = locationArray[i].split("=");
				//构造LatLng对象时，纬度在前，经度在后
				polylineOptions.add(new LatLng(Double.parseDouble(locationItem[1]), Double.parseDouble(locationItem[0])));
				if(maxLongitude < Double.parseDouble(locationItem[0])){
					maxLongitude = Double.parseDouble(locationItem[0]);
				}
				if(minLongitude > Double.parseDouble(locationItem[0])){
					minLongitude = Double.parseDouble(locationItem[0]);
				}
				if(maxLatitude < Double.parseDouble(locationItem[1])){
					maxLatitude = Double.parseDouble(locationItem[1]);
				}
				if(minLatitude > Double.parseDouble(locationItem[1])){
					minLatitude = Double.parseDouble(locationItem[1]);
				}
			}
			aMap.addPolyline(polylineOptions);
			String[] finalLocation = locationArray[locationArray.length-1].split("="); 
			if(finalLocation.length >= 2){
				//将地图平移，设置中心点和缩放大小
				aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(finalLocation[1]), Double.parseDouble(finalLocation[0])),
						18,0,30)));
				if(locationArray.length >= 2){
					//显示地图中包含所有点
					LatLngBounds bounds = new LatLngBounds.Builder()
				    .include(new LatLng(minLatitude, minLongitude))//西南
				    .include(new LatLng(minLatitude, maxLongitude))//东南
				    .include(new LatLng(maxLatitude, minLongitude))//西北
				    .include(new LatLng(maxLatitude, maxLongitude)).build();//东北
				    //设置显示在地图上包含点的经纬度范围的最大边框
					aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds,10));
				}
				aMap.addMarker(new MarkerOptions()
				.anchor(0.5f,0.5f)
				.position(new LatLng(Double.parseDouble(finalLocation[1]), Double.parseDouble(finalLocation[0])))
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_end))).title("终点")
				.snippet("").draggable(false));
			}
			String[] beginLocation = locationArray[0].split("="); 
			if(beginLocation.length >= 2){
				aMap.addMarker(new MarkerOptions()
				.anchor(0.5f,0.5f)
				.position(new LatLng(Double.parseDouble(beginLocation[1]), Double.parseDouble(beginLocation[0])))
				.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.location_start))).title("起点")
				.snippet("").draggable(false));			
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean change = true;//是否切换了画面
		// 防止用户在画面上滑动时，出现多余的画面切换。
		if(e1.getX()-e2.getX() > 120){
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in)); 
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out)); 
			viewFlipper.showNext(); 
		}else if(e1.getX()-e2.getX() < -120){
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.prev_in)); 
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.prev_out)); 
			viewFlipper.showPrevious(); 
		}else{
			change = false;
		}
		return change;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the default back handling so that the slide animation is applied to this
		// exit.
		finishWithTransition();
	}
	
	//===================================地图控件的生命周期管理==============================
	@Override  
    protected void onDestroy() {
        super.onDestroy();  
        // The MapView must be destroyed together with the activity. removeActivity pairs with the
        // addActivity call in onCreate.
        mapView.onDestroy();//销毁地图控件
        if(viewFlipper != null) viewFlipper.removeAllViews();//删除ViewFlipper中view
        if(app != null) app.removeActivity(this);//删除此活动类
    }  
  
    @Override  
    protected void onResume() {
        super.onResume();  
        MobclickAgent.onResume(this);
        mapView.onResume();//控件Activity周期管理
    }  
      
    @Override  
    protected void onPause() {
        super.onPause();  
        MobclickAgent.onPause(this);
        mapView.onPause();//控件Activity周期管理
    }  
  
    @Override  
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);  
        mapView.onSaveInstanceState(outState);//控件Activity周期管理
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The no-title feature has to be requested before setContentView, and the layout must be
    	// set before initViews looks up the views.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);	   
    	this.setContentView(R.layout.sportshare);
    	initViews(savedInstanceState);
    	// Runs after initViews because that method is what assigns app.
    	app.addActivity(this);   	
    }

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.sport_share_backId:
				finishWithTransition();
				break;
			case R.id.mood_last_ib:
				viewFlipper.setInAnimation(this, R.anim.left_in); 
				viewFlipper.setOutAnimation(this, R.anim.left_out); 
				viewFlipper.showPrevious(); 
				break;
			case R.id.mood_next_ib:
				viewFlipper.setInAnimation(this, R.anim.prev_in); 
				viewFlipper.setOutAnimation(this, R.anim.prev_out); 
				viewFlipper.showNext(); 
				break;
			case R.id.sharetowechat:
				// shareToApp sets wechatShared only if it launched the app. So a false value right
				// after the call means no matching activity was found, and the toast tells the
				// user the app is missing.
				shareToApp("com.tencent.mm");//分享到微信
				if (!wechatShared) {
					ToastUtil.show(this, getResources().getString(R.string.haveno_weixin));
				}
				wechatShared = false;
				break;
			case R.id.sharetoqq:
				shareToApp("com.tencent.mobileqq");//分享到手机QQ
				if (!qqShared) {
					ToastUtil.show(this, getResources().getString(R.string.haveno_qq));
				}
				qqShared = false;
				break;
			case R.id.sharetosina:
				shareToApp("com.sina.weibo");//分享到新浪微博
				if(!weiboShared){
					ToastUtil.show(this, getResources().getString(R.string.haveno_sina));
				}
				weiboShared = false;
				break;
		}	
	}
}
