/*
 * Holds process-wide state: at start it reads a unicode table asset into a fixed buffer, loads a
 * font, starts and binds DadaService, and registers two receivers. Activities register themselves
 * through addActivity so finishAll can close them together, and DadaServiceConnection fills in
 * service once binding completes. NotificationReceiver calls showNotification when its broadcast
 * arrives.
 */
package com.veldetor.dada.application;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.util.Log;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;
import com.veldetor.dada.services.DadaService;
import com.veldetor.dada.util.AlarmReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DadaApplication extends Application {
	private boolean ready;
	/**
	 * 2*1024*1024 = 2,097,152 bytes, allocated with the application; getUnicodeBytes returns this
	 * array itself, and bytes past the file's end are left as zero.
	 */
	private final byte[] unicodeBytes = new byte[2*1024*1024];
	private final String unicodeFileName = "unicode.bin";
    private BluetoothDevice bluetoothDevice = null;
    private Typeface typeface = null;
    /**
     * Holds activities in the order they were added; nothing here removes one except
     * removeActivity.
     */
    private List activities = new LinkedList(); //application维护的活动列表
    /**
     * Null until DadaServiceConnection stores the bound service, so getService returns null before
     * binding finishes or if the binder cast fails.
     */
    DadaService service; 
    ServiceConnection serviceConnection= new DadaServiceConnection(this);
    public boolean serviceConnected = false;
    
    BroadcastReceiver notificationReceiver = new NotificationReceiver(this);
    
	/**
	 * Fills unicodeBytes from an asset or a file path and returns false on IOException. Reading
	 * stops at the end of the file or when the buffer is full, so a longer file stops at 2 MiB.
	 */
	private boolean loadUnicodeFile(String filename, boolean fromAsset){
    	try {
    		InputStream input;
    		if(fromAsset){
    			input = getAssets().open(filename);
    		}else{
    			File f;
        		f = new File(filename);
    			input = new FileInputStream(f);
    		}
    		int total = 0, n;
    		// read returns -1 at the end of the file, which ends the loop; the total check stops
    		// it once the buffer is full.
    		while (total < unicodeBytes.length
    				&& (n = input.read(unicodeBytes, total, unicodeBytes.length - total)) > 0) {
    			total += n;
    		}
			input.close();
		} catch (IOException e) {
			System.out.println("File open failed: "+ filename + "\n");
			return false;
		}
		return true;
    }
    
    public void addActivity(Activity activity){
    	activities.add(activity);
    }
    
    /**发出Notification的method**/    
    @SuppressWarnings("deprecation")
	final void showNotification(){  
            //创建一个NotificationManager的引用  
            NotificationManager notificationManager = (NotificationManager)   
            this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);  
              
            //定义Notification的各种属性  
            Notification notification =new Notification(R.drawable.ic_launcher,"通知测试",   
                    System.currentTimeMillis());  
              
            notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击通知后通知在通知栏上消失  
            notification.defaults = Notification.DEFAULT_VIBRATE; //使用默认手机震动  
              
            Intent intent = new Intent(this,Main.class); //点击该通知后要跳转的Activity  
            // FLAG_UPDATE_CURRENT with request code 0 makes a repeated call reuse the same
            // PendingIntent with its extras updated.
            PendingIntent contentItent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);  
            notification.contentIntent = contentItent; //设置通知的标题与内容
            notification.extras.putCharSequence(Notification.EXTRA_TITLE, "Dada");
            notification.extras.putCharSequence(Notification.EXTRA_TEXT, getResources().getString(R.string.ready));
            // The fixed id means a new notification replaces the previous one instead of adding
            // another.
            notificationManager.notify(1222,notification); //发出通知  
          
    } 
    
    public void setBluetoothDevice(BluetoothDevice device){
    	bluetoothDevice = device;
    }
    
    public void setReady(boolean readyBoolean){
    	ready = readyBoolean;
    }
    
    public boolean isReady(){
    	return ready;
    }
    
    /** A measurement was started from the headset's key: close the screens over Main, so its Healthy tab shows it. */
    public void onMeasureStart(){
    	finishAll();
    }
    
    public BluetoothDevice getBluetoothDevice(){
    	return bluetoothDevice;
    }
    
    public void removeActivity(Activity activity){
    	activities.remove(activity);
    }
    
    public DadaService getService(){
    	return service;
    }
    
    public byte[] getUnicodeBytes(){
    	return unicodeBytes;
    }
    
    public Typeface getTypeface(){
    	return typeface;
    }
    
    /**
     * Finishing an activity does not take it off the list, and null entries are skipped.
     */
    public void finishAll() {//遍历所有Activity并finish
 	   try{
 	   	   Iterator iterator = activities.iterator();
 	       while (iterator.hasNext()) {
 	    	   Activity activity = (Activity) iterator.next();
 	    	   if (null!= activity){
 	    		   activity.finish();
 	    	   }
 	       }
 	   } catch(Exception e) {
 	    	   e.printStackTrace();
 	   }
    }
    @Override
    public void onCreate(){
    	super.onCreate();
    	Log.i("mzb", "DadaApplication:onCreate");
    	// The result is ignored: if the asset cannot be read, the buffer stays unfilled and
    	// start-up goes on.
    	loadUnicodeFile(unicodeFileName, true);
    	typeface = Typeface.createFromAsset(getAssets(), "font/fangzhengshuti.ttf");
    	//全局service
		Intent startServiceIntent = new Intent(getApplicationContext(), DadaService.class);
        startServiceIntent.setAction("com.mzb.dada.services.DadaService");
		// Starting before binding keeps the service running after the binding ends;
		// BIND_AUTO_CREATE would otherwise create it only for the bind.
		startService(startServiceIntent);
		bindService(startServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE );
		
		//注册一个广播接收器
		AlarmReceiver alarmReceiver = new AlarmReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.veldetor.dada.util.AlarmReceiver");
		registerReceiver(alarmReceiver, intentFilter);
		 
		// The same filter object, now with both actions, is registered for notificationReceiver,
		// so either broadcast shows the notification.
		intentFilter.addAction("com.veldetor.dada.util.AlarmNotification");
		registerReceiver(notificationReceiver, intentFilter);
    }
    @Override
    public void onTerminate(){
    	super.onTerminate();
    }
}
