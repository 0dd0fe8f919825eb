/*
 * A Handler tied to the lyrics screen; its switch has no cases, so every message it receives is
 * ignored.
 */
package com.veldetor.dada.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

/**
 * 接收歌曲控制相关事件的Handler类
 */
@SuppressLint("HandlerLeak")
class LyricsHandler extends Handler {

	final Music_lyrics activity;

	LyricsHandler(Music_lyrics activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
