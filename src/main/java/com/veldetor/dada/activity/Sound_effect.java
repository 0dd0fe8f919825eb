/*
 * Lists ten equalizer preset names in the device language and hands item clicks to
 * SoundItemClickListener. onCreate fills effectNames before setting the adapter, which was built
 * during field initialization with this activity.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.veldetor.dada.R;

import java.util.ArrayList;
import java.util.Locale;

public class Sound_effect extends Activity {

	private ImageView backButton; // 返回按钮

	private boolean isChinese;

	ArrayList<String> effectNames = new ArrayList<String>();// 存储音效名称

	ListView effectList;

	BaseAdapter effectAdapter = new SoundEffectAdapter(this);// 加载音效列表

	View.OnClickListener backClickListener = new SoundEffectCloseListener(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Finishes explicitly after the default back handling.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sound_effect);
		backButton = (ImageView) findViewById(R.id.sound_comeback);
		backButton.setOnClickListener(backClickListener);
		effectList = (ListView) findViewById(R.id.sound_listview);
		String language = Locale.getDefault().getLanguage();
		// 设置支持中英文的音效名称
		isChinese = TextUtils.equals(language, "zh");
		if (isChinese) {
			// These strings match the ones Sound.applyPreset compares, so renaming an entry here
			// without changing it there makes that choice select nothing.
			effectNames.add("正常");
			effectNames.add("古典");
			effectNames.add("舞曲");
			effectNames.add("温和");
			effectNames.add("民间");
			effectNames.add("重金属");
			effectNames.add("Hip Hop");
			effectNames.add("爵士");
			effectNames.add("流行");
			effectNames.add("摇滚");
		}else{
			effectNames.add("Normal");
			effectNames.add("Classical");
			effectNames.add("Dance");
			effectNames.add("Flat");
			effectNames.add("Folk");
			effectNames.add("Heavy Metal");
			effectNames.add("Hip Hop");
			effectNames.add("Jazz");
			effectNames.add("Pop");
			effectNames.add("Rock");
		}
		effectList.setAdapter(effectAdapter);
		effectList.setOnItemClickListener(new SoundItemClickListener(this));
	}

}
