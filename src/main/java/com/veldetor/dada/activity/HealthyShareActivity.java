/*
 * Shows a shareable health result card: the measurement time, heart age and heart rate from
 * HealthyfinishActivity's intent extras, a random quote, and a flipper of five mood pictures
 * picked by the stored sex. Pages change through the previous and next buttons or a horizontal
 * fling detected by the GestureDetector that onTouchEvent feeds. Sharing hides the controls,
 * captures the window, writes a JPEG under the dada folder on external storage, restores the
 * controls and sends the file with ACTION_SEND to one chosen package. Per-target flags record
 * whether that launch happened.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.ViewFlipper;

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

public class HealthyShareActivity extends Activity
		implements
			GestureDetector.OnGestureListener,
			View.OnClickListener {

	private GestureDetector gestureDetector;
	private ImageButton closeButton = null;
	private ImageButton prevButton = null;
	private ImageButton nextButton = null;
	private TextView timeText = null;
	private TextView heartAgeText = null;
	private TextView heartRateText = null;
	private TextView quoteText = null;
	private String timeContent = null;
	private String ecgData = null;
	private int heartAge = 0;
	private int hrvValue = 0;
	private int heartRate = 0;
	private double heartMood = 0;
	private Intent intent = null;
	private ViewFlipper flipper = null;
	private PrefsStore prefs = null;
	private ImageView wechatIcon = null;
	private ImageView qqIcon = null;
	private ImageView weiboIcon = null;
	/**
	 * Set by shareTo when it launches the matching target and reset by onClick right afterwards,
	 * so each flag is true only during one share click.
	 */
	private boolean weiboShared = false;
	private boolean qqShared = false;
	private boolean wechatShared = false;
	private static String shareFileName = "/dada_share.jpg";
	/**
	 * Built once when the class loads, from the external storage root; it names the same file that
	 * saveBitmap writes for dada_share.jpg.
	 */
	private static String shareFilePath = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/dada/"
			+ shareFileName;
	private LinearLayout shareIcons = null;
	private LinearLayout shareBar = null;
	private DadaApplication application = null;

	/**
	 * Copies the decor view's drawing cache and crops off the status bar, whose height is
	 * frame.top. With a 1080x1920 display and a top of 72, the result is 1080x1848, starting at y
	 * 72. The crop is taken before the cache is destroyed.
	 */
	private Bitmap captureScreen(Activity activity) {
		View v = activity.getWindow().getDecorView();
		v.setDrawingCacheEnabled(true);
		v.buildDrawingCache();
		Bitmap bmp = v.getDrawingCache();
		Rect frame = new Rect();
		activity.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		Bitmap bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height
				- statusBarHeight);
		v.destroyDrawingCache();
		return bp;
	}

	private View createPageImage(int pageImageResource) {
		ImageView imageView = new ImageView(this);
		imageView.setImageResource(pageImageResource);
		return imageView;
	}

	private void initViews() {
		intent = getIntent();
		prefs = new PrefsStore(this, "veldetor_dada_saveUser");

		gestureDetector = new GestureDetector(this);
		application = (DadaApplication) getApplication();
		closeButton = (ImageButton) findViewById(R.id.healthy_share_backId);
		timeText = (TextView) findViewById(R.id.healthy_title_tv);
		heartAgeText = (TextView) findViewById(R.id.zhachicken_num);
		heartRateText = (TextView) findViewById(R.id.heart_rate_tv);
		quoteText = (TextView) findViewById(R.id.Healthy_Attitude_tv);
		prevButton = (ImageButton) findViewById(R.id.health_mood_last_ib);
		nextButton = (ImageButton) findViewById(R.id.health_mood_next_ib);
		flipper = (ViewFlipper) findViewById(R.id.health_myViewFlipper);
		wechatIcon = (ImageView) findViewById(R.id.health_sharetowechat);
		qqIcon = (ImageView) findViewById(R.id.health_sharetoqq);
		weiboIcon = (ImageView) findViewById(R.id.health_sharetosina);
		shareIcons = (LinearLayout) findViewById(R.id.health_share_ll);
		shareBar = (LinearLayout) findViewById(R.id.health_share_dada_ll);

		// Both the intent and its extras may be null; then every value keeps its field default of
		// 0 or null.
		if (null != intent) {
			Bundle extras = intent.getExtras();
			if (null != extras) {
				hrvValue = extras.getInt(HealthyfinishActivity.HRV_VALUE);
				heartRate = extras.getInt(HealthyfinishActivity.HEART_RATE);
				heartAge = extras.getInt(HealthyfinishActivity.HEART_AGE);
				heartMood = extras.getDouble(HealthyfinishActivity.HEART_MOOD);
				timeContent = extras.getString(HealthyfinishActivity.TIME_CONTENT);
				ecgData = extras
						.getString(HealthyfinishActivity.ECG_DATA);
			}
		}

		closeButton.setOnClickListener(this);
		wechatIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		weiboIcon.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// Sex 1 loads the boy pictures and 2 the girl pictures, five pages each in the same mood
		// order; any other value leaves the flipper with no pages.
		if (prefs.getSex() == 1) {
			flipper.addView(createPageImage(R.drawable.calm_boy_pic1));
			flipper.addView(createPageImage(R.drawable.relaxed_boy_pic2));
			flipper.addView(createPageImage(R.drawable.banlanced_boy_pic3));
			flipper.addView(createPageImage(R.drawable.motivat_boy_pic4));
			flipper.addView(createPageImage(R.drawable.tense_excited_boy_pic5));
		} else if (prefs.getSex() == 2) {
			flipper.addView(createPageImage(R.drawable.calm_girl_pic1));
			flipper.addView(createPageImage(R.drawable.relaxed_girl_pic2));
			flipper.addView(createPageImage(R.drawable.banlanced_girl_pic3));
			flipper.addView(createPageImage(R.drawable.motivat_girl_pic4));
			flipper.addView(createPageImage(R.drawable.tense_excited_girl_pic5));

		}
		timeText.setText("" + timeContent);
		heartAgeText.setText("" + heartAge);
		heartRateText.setText("" + heartRate);
		// Math.random() lies in [0, 1), so multiplying by 7, adding 1 and truncating gives 1
		// through 7. For example, 0.5 becomes 4.5 and picks quote four, so each of the seven cases
		// can occur.
		int quoteNumber = (int) (Math.random() * 7 + 1);
		switch (quoteNumber) {
			case 1 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_one));
				break;
			case 2 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_two));
				break;
			case 3 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_three));
				break;
			case 4 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_four));
				break;
			case 5 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_five));
				break;
			case 6 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_six));
				break;
			case 7 :
				quoteText.setText(getResources()
						.getString(R.string.health_share_seven));
				break;
		}
		// The application's typeface is applied only when it has one; otherwise the quote keeps
		// the layout's font.
		if (null != application.getTypeface()) {
			quoteText.setTypeface(application.getTypeface());
		}
		application.addActivity(this);
	}

	/**
	 * Deletes only when external storage reports mounted and the path is an existing regular file,
	 * so a directory or an absent path is left alone.
	 */
	private static void deleteFile(File fileToBeDeleted) {
		if (Environment.getExternalStorageState().equals("mounted")) {
			if (fileToBeDeleted.exists() && fileToBeDeleted.isFile()) {
				fileToBeDeleted.delete();
			}
		}
	}

	/**
	 * The arrows, close button and share bar are hidden before the capture so they stay out of the
	 * shared image; saveBitmap shows them again after writing.
	 */
	private void shareTo(String pkgName) {
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		closeButton.setVisibility(View.GONE);
		shareBar.setVisibility(View.GONE);
		Bitmap bp = captureScreen(this);
		saveBitmap("dada_share.jpg", bp);
		intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(
				shareFilePath)));
		intent.putExtra(Intent.EXTRA_TEXT, getResources()
				.getString(R.string.share_data1)
				+ getResources().getString(R.string.share_data2)
				+ getResources().getString(R.string.share_data3));
		// Lists every activity that accepts this send intent, then launches only one whose package
		// equals pkgName. A package can expose several matching activities, and the per-target
		// flag set on the first launch stops the later ones.
		List<ResolveInfo> resInfo = getPackageManager()
				.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		for (int i = 0; i < resInfo.size(); i++) {
			ResolveInfo info = resInfo.get(i);
			if (pkgName.equals(info.activityInfo.packageName)) {
				if ("com.tencent.mm".equals(pkgName) &&
						(!wechatShared)) {
					wechatShared = true;
					// For this target the same share text is also added under the Kdescription
					// extra.
					intent.putExtra("Kdescription", getResources()
							.getString(
									R.string.share_data1)
							+ getResources()
									.getString(
											R.string.share_data2)
							+ getResources().getString(
									R.string.share_data3));
					intent.setPackage(pkgName);
					startActivity(intent);
				} else if ("com.tencent.mobileqq".equals(pkgName) &&
						(!qqShared)) {
					qqShared = true;
					// QQ(手机QQ)
					intent.setPackage(pkgName);
					startActivity(intent);
				} else if ("com.sina.weibo".equals(pkgName) &&
						(!weiboShared)) {
					weiboShared = true;
					intent.setPackage(pkgName);
					startActivity(intent);
				}
			}
		}
		// Recycled only after saveBitmap has written it, because the file, not the bitmap, is what
		// the share intent carries.
		if (null != bp) {
			bp.recycle();
		}
	}

	/**
	 * Creates the dada folder only when storage is mounted, deletes any earlier copy, then writes
	 * the JPEG. Write errors are printed and not rethrown, and the hidden controls are shown again
	 * in every case.
	 */
	private void saveBitmap(String strFileName, Bitmap mBitmap) {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			File mdir = new File(
					Environment.getExternalStorageDirectory() +
							"/dada/");
			if (!mdir.exists()) {
				mdir.mkdir();
			}
		}
		File f = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/dada/" + strFileName);
		deleteFile(f);
		try (FileOutputStream fOut = new FileOutputStream(f)) {
			fOut.write(toJpegBytes(mBitmap));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		closeButton.setVisibility(View.VISIBLE);
		shareBar.setVisibility(View.VISIBLE);
		prevButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);
	}

	private byte[] toJpegBytes(Bitmap mBitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG setting; the whole encoded image is buffered in memory
		// before the file write.
		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}

	private void exit() {
		finish();
		overridePendingTransition(R.anim.secondfadein, R.anim.secondfadeout);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		exit();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.healthy_share_backId :
				exit();
				break;
			case R.id.health_mood_last_ib :
				flipper.setInAnimation(this,
						R.anim.flipper_in_from_left);
				flipper.setOutAnimation(this,
						R.anim.flipper_out_to_right);
				flipper.showPrevious();
				break;
			case R.id.health_mood_next_ib :
				flipper.setInAnimation(this,
						R.anim.flipper_in_from_right);
				flipper.setOutAnimation(this,
						R.anim.flipper_out_to_left);
				flipper.showNext();
				break;
			case R.id.health_sharetowechat :
				shareTo("com.tencent.mm");
				// shareTo leaves the flag false when no installed activity from that package
				// matched, which brings up the not-installed toast; the flag is then reset so the
				// next tap can launch again.
				if (!wechatShared) {
					ToastUtil.show(
							this, getResources().getString(R.string.haveno_weixin));
				}
				wechatShared = false;
				break;
			case R.id.health_sharetoqq :
				shareTo("com.tencent.mobileqq");
				if (!qqShared) {
					ToastUtil.show(
							this, getResources().getString(R.string.haveno_qq));
				}
				qqShared = false;
				break;
			case R.id.health_sharetosina :
				shareTo("com.sina.weibo");
				if (!weiboShared) {
					ToastUtil.show(this,
							getResources().getString(R.string.haveno_sina));
				}
				weiboShared = false;
				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_healthshare);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the page image views built in initViews.
		if (null != flipper) {
			flipper.removeAllViews();
		}
		if (null != application) {
			application.removeActivity(this);
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// The start x minus the end x must pass 120 pixels in either direction. A swipe from x 400
		// to x 250 gives 150 and shows the next page; one from 250 to 400 gives -150 and shows the
		// previous. Shorter drags return false and change nothing.
		if (e1.getX() - e2.getX() > 120) {
			flipper.setInAnimation(
					AnimationUtils.loadAnimation(this,
							R.anim.flipper_in_from_left));
			flipper.setOutAnimation(
					AnimationUtils.loadAnimation(this,
							R.anim.flipper_out_to_right));
			flipper.showNext();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			flipper.setInAnimation(
					AnimationUtils.loadAnimation(this,
							R.anim.flipper_in_from_right));
			flipper.setOutAnimation(
					AnimationUtils.loadAnimation(this,
							R.anim.flipper_out_to_left));
			flipper.showPrevious();
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Makes the arrows visible again whenever the screen returns, for example from a share
		// target.
		prevButton.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);
		MobclickAgent.onResume(this);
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
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the detector, and returning true keeps the rest of the gesture
		// coming, so onFling fires even though onDown returns false.
		gestureDetector.onTouchEvent(event);
		return true;
	}

}
