/*
 * Shows a five-band equalizer for the audio session of DadaService.mediaPlayer and ties each
 * vertical seek bar to one band. onCreate reads the last preset name from the "sound" preferences,
 * creates the Equalizer, makes this activity the listener of every bar, and then calls
 * initBandLevels, which sizes the bars to the device band range and hands off to applyPreset. Bar
 * progress and band level differ by minLevel in both directions: progress = level - minLevel and
 * level = progress + minLevel. onDestroy releases the equalizer and writes the current preset name
 * back under the same key.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.services.DadaService;
import com.veldetor.dada.view.BassBoostView;
import com.veldetor.dada.view.VerticalSeekBar;
import com.veldetor.dada.view.VirtualizerView;
import com.umeng.analytics.MobclickAgent;

public class Sound extends Activity implements OnSeekBarChangeListener {

	private SharedPreferences preferences;

	private ImageView backButton; // 返回按钮

	TextView presetText; // 模式文字说明
	private LinearLayout presetLayout; // 预设模式展开
	/**
	 * Stays null when no player existed at onCreate, and onDestroy tests for that.
	 */
	private Equalizer equalizer; // default equalizer
	/**
	 * minLevel and maxLevel hold the band level range in millibels. They are the offsets between
	 * seek bar progress and equalizer level.
	 */
	short minLevel;
	short maxLevel;
	/**
	 * Compared against the localized names in applyPreset, so it must match one of them exactly to
	 * select a preset.
	 */
	String preset = ""; // 当前模式
	
	VerticalSeekBar band0;// 包含1-5个SeekBar
	VerticalSeekBar band1;
	VerticalSeekBar band2;
	VerticalSeekBar band3;
	VerticalSeekBar band4;
	
	/**
	 * 初始化频段
	 */
	private void initBandLevels() {
		// Turns the effect on for the player's session, because band levels only change the audio
		// while the equalizer is enabled.
		equalizer.setEnabled(true);
		
		minLevel = equalizer.getBandLevelRange()[0];// 得到区间范围是最小值
		maxLevel = equalizer.getBandLevelRange()[1];// 最大值

		// Bars start at zero, so the span is max minus min. For a range of -1500 to 1500 each bar
		// gets a max of 3000.
		band0.setMax(maxLevel - minLevel);// 设置最大值
		// Progress is the band level shifted by minLevel. With minLevel -1500, a band at 300 shows
		// progress 1800.
		band0.setProgress(equalizer.getBandLevel((short) 0) - minLevel);
		band1.setMax(maxLevel - minLevel);
		band1.setProgress(equalizer.getBandLevel((short) 1) - minLevel);
		band2.setMax(maxLevel - minLevel);
		band2.setProgress(equalizer.getBandLevel((short) 2) - minLevel);
		band3.setMax(maxLevel - minLevel);
		band3.setProgress(equalizer.getBandLevel((short) 3) - minLevel);
		band4.setMax(maxLevel - minLevel);
		band4.setProgress(equalizer.getBandLevel((short) 4) - minLevel);

		// Runs after the current levels above, so a known preset name replaces those positions.
		applyPreset();// 应用模式
	}
	
	/**
	 * 根据当前模式设置各频段的值
	 */
	final void applyPreset() {
		// 正常
		if((preset.equals("正常")) || (preset.equals("Normal"))){
			// Each preset gives absolute levels in millibels, and subtracting minLevel turns them
			// into progress. With minLevel -1500, the Normal level 0 becomes progress 1500. A name
			// that matches no branch, such as the custom label, leaves the bars where
			// initBandLevels put them.
			band0.setProgressAndThumb(0 - minLevel);
			band1.setProgressAndThumb(0 - minLevel);
			band2.setProgressAndThumb(0 - minLevel);
			band3.setProgressAndThumb(0 - minLevel);
			band4.setProgressAndThumb(0 - minLevel);
		}
		// 古典
		else if((preset.equals("古典")) || (preset.equals("Classical"))){
			band0.setProgressAndThumb(-500 - minLevel);
			band1.setProgressAndThumb(-500 - minLevel);
			band2.setProgressAndThumb(-500 - minLevel);
			band3.setProgressAndThumb(-600 - minLevel);
			band4.setProgressAndThumb(-750 - minLevel);
		}
		// 舞曲
		else if((preset.equals("舞曲")) || (preset.equals("Dance"))){
			band0.setProgressAndThumb(1000 - minLevel);
			band1.setProgressAndThumb(600 - minLevel);
			band2.setProgressAndThumb(200 - minLevel);
			band3.setProgressAndThumb(-300 - minLevel);
			band4.setProgressAndThumb(200 - minLevel);
		}
		// 温和
		else if((preset.equals("温和")) || (preset.equals("Flat"))){
			band0.setProgressAndThumb(-22 - minLevel);
			band1.setProgressAndThumb(-300 - minLevel);
			band2.setProgressAndThumb(200 - minLevel);
			band3.setProgressAndThumb(600 - minLevel);
			band4.setProgressAndThumb(1000 - minLevel);
		}
		// 民间
		else if((preset.equals("民间")) || (preset.equals("Folk"))){
			band0.setProgressAndThumb(0 - minLevel);
			band1.setProgressAndThumb(400 - minLevel);
			band2.setProgressAndThumb(800 - minLevel);
			band3.setProgressAndThumb(500 - minLevel);
			band4.setProgressAndThumb(0 - minLevel);
		}
		// 重金属
		else if((preset.equals("重金属")) || (preset.equals("Heavy Metal"))){
			band0.setProgressAndThumb(900 - minLevel);
			band1.setProgressAndThumb(600 - minLevel);
			band2.setProgressAndThumb(0 - minLevel);
			band3.setProgressAndThumb(500 - minLevel);
			band4.setProgressAndThumb(800 - minLevel);
		}
		// Hip Hop
		else if((preset.equals("Hip Hop"))){
			// Hip Hop has one name in both languages, so one comparison covers both lists.
			band0.setProgressAndThumb(-400 - minLevel);
			band1.setProgressAndThumb(0 - minLevel);
			band2.setProgressAndThumb(700 - minLevel);
			band3.setProgressAndThumb(0 - minLevel);
			band4.setProgressAndThumb(0 - minLevel);
		}
		// 爵士
		else if((preset.equals("爵士")) || (preset.equals("Jazz"))){
			band0.setProgressAndThumb(900 - minLevel);
			band1.setProgressAndThumb(0 - minLevel);
			band2.setProgressAndThumb(-400 - minLevel);
			band3.setProgressAndThumb(600 - minLevel);
			band4.setProgressAndThumb(0 - minLevel);
		}
		// 流行
		else if((preset.equals("流行")) || (preset.equals("Pop"))){
			band0.setProgressAndThumb(0 - minLevel);
			band1.setProgressAndThumb(500 - minLevel);
			band2.setProgressAndThumb(800 - minLevel);
			band3.setProgressAndThumb(1100 - minLevel);
			band4.setProgressAndThumb(900 - minLevel);
		}
		// 摇滚
		else if((preset.equals("摇滚")) || (preset.equals("Rock"))){
			band0.setProgressAndThumb(800 - minLevel);
			band1.setProgressAndThumb(0 - minLevel);
			band2.setProgressAndThumb(-500 - minLevel);
			band3.setProgressAndThumb(500 - minLevel);
			band4.setProgressAndThumb(500 - minLevel);
		}
	}
	
	/**
	 * Shared by the preset row and the back button.
	 */
	View.OnClickListener clickListener = new SoundClickListener(this);
	
	/**
	 * 用户改变拖动条SeekBar时，改变均衡器对应频段的值
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
		// Bars 1 to 5 map to bands 0 to 4. The level is rebuilt as progress + minLevel, so with
		// minLevel -1500 a progress of 1800 gives 300. The fromUser flag is ignored, so
		// programmatic progress changes reach the equalizer as well.
		switch (seekBar.getId()) {
		case R.id.verticalSeekBar1:
			equalizer.setBandLevel((short) 0, (short) (progress + minLevel));// 参数一为需要改变的频段索引，参数二为改变的值
			break;
		case R.id.verticalSeekBar2:
			equalizer.setBandLevel((short) 1, (short) (progress + minLevel));
			break;
		case R.id.verticalSeekBar3:
			equalizer.setBandLevel((short) 2, (short) (progress + minLevel));
			break;
		case R.id.verticalSeekBar4:
			equalizer.setBandLevel((short) 3, (short) (progress + minLevel));
			break;
		case R.id.verticalSeekBar5:
			equalizer.setBandLevel((short) 4, (short) (progress + minLevel));
			break;
		default:
			break;
		}
	}
	
	public void onStartTrackingTouch(SeekBar seekBar){
		// Only the label changes; the preset field keeps its value, and that field is what
		// onDestroy saves.
		presetText.setText(R.string.custom);
	}

	public void onStopTrackingTouch(SeekBar seekBar){

	}
	
	/**
	 * Created with the field initializers, so it already exists when onCreate registers it.
	 */
	BroadcastReceiver soundEffectReceiver = new SoundReceiver(this);

	// -----------------------------------系统-----------------------------------

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent();
		intent.setClass(this, Music_lyrics.class);
		// Reopens the lyrics screen with the track index that MusicFragment currently holds.
		intent.putExtra("id", MusicFragment.currentIndex);
		startActivity(intent);
		overridePendingTransition(R.anim.anim_zoom_enter,
				R.anim.anim_zoom_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sound);
        
        // 获取频段控件
        band0 = (VerticalSeekBar) findViewById(R.id.verticalSeekBar1);
        band1 = (VerticalSeekBar) findViewById(R.id.verticalSeekBar2);
        band2 = (VerticalSeekBar) findViewById(R.id.verticalSeekBar3);
        band3 = (VerticalSeekBar) findViewById(R.id.verticalSeekBar4);
        band4 = (VerticalSeekBar) findViewById(R.id.verticalSeekBar5);
        // 预设模式展开控件
		presetLayout = (LinearLayout) findViewById(R.id.sound_effect);
		// 预设文字控件
		presetText = (TextView) findViewById(R.id.soundTextView);

		// 广播接收者：预设
		IntentFilter filter = new IntentFilter();
		// Registered before the player check, so the unconditional unregister in onDestroy always
		// has a registration to remove.
		filter.addAction("com.mzb.dada.Sound_effect");
		registerReceiver(soundEffectReceiver, filter);
		// Without a player nothing equalizer-related is set up, and the bars get no listeners.
		if(DadaService.mediaPlayer != null) {
			SharedPreferences sp = getSharedPreferences("sound", Context.MODE_PRIVATE);
			// Falls back to the normal string when no name has been saved yet.
			preset = sp.getString("sound", getResources().getString(R.string.normal));
			presetText.setText(preset);
			// Priority 0 on the player's session id attaches the effect to that player's output.
			equalizer = new Equalizer(0, DadaService.mediaPlayer.getAudioSessionId());
			//为各个频段设置监听
			band0.setOnSeekBarChangeListener(this);
			band1.setOnSeekBarChangeListener(this);
			band2.setOnSeekBarChangeListener(this);
			band3.setOnSeekBarChangeListener(this);
			band4.setOnSeekBarChangeListener(this);
			// 初始化频段，并设置为当前模式 (after the listeners, so the saved preset reaches the equalizer)
			initBandLevels();
			presetLayout.setOnClickListener(clickListener);
		}
		final ImageView bassBoostImage = (ImageView) findViewById(R.id.i); // 低音增强图
		final ImageView virtualizerImage = (ImageView) findViewById(R.id.iv);//环绕音效背景图
		final BassBoostView bassBoostView = (BassBoostView) findViewById(R.id.touch_view); // 低音动画
		final VirtualizerView virtualizerView = (VirtualizerView) findViewById(R.id.touch2_view);//环绕音效转动圆圈
		
		DisplayMetrics metrics = new DisplayMetrics();//DisplayMetrics类就是专门描述尺寸的类
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		OnGlobalLayoutListener bassBoostListener = new BassBoostLayoutListener(this, bassBoostView, bassBoostImage);
		// Global layout listeners run after the views are measured, once the image sizes are
		// known.
		bassBoostImage.getViewTreeObserver().addOnGlobalLayoutListener(bassBoostListener);
		
		// The virtualizer listener also receives the bass boost image, along with its own view and
		// image.
		OnGlobalLayoutListener virtualizerListener = new VirtualizerLayoutListener(this, virtualizerView, bassBoostImage, virtualizerImage);
		virtualizerImage.getViewTreeObserver().addOnGlobalLayoutListener(virtualizerListener);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		backButton = (ImageView) findViewById(R.id.sound_backId);
		backButton.setOnClickListener(clickListener);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(soundEffectReceiver);
		// Without a player no equalizer was made and no preset was read, so the saved one stays.
		if(equalizer == null) {
			return;
		}
		equalizer.release();
		SharedPreferences sp = getSharedPreferences("sound", MODE_PRIVATE);
		//保存当前使用的音效名称
		Editor editor = sp.edit();
		// Clearing first leaves the "sound" file holding only this one key.
		editor.clear();
		editor.putString("sound", preset);
		editor.commit();
	}

	// -----------------------------------设定-----------------------------------

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so the analytics library sees when this screen starts and stops.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
