/*
 * Plays the device's MP3 songs whose titles are saved in the "sport_music" preferences. The
 * playlist, index, player and flags live in static fields that the completion, error and seek-bar
 * helpers also read and replace. loadPlaylist must run before any play call, because playTrack and
 * advanceTrack index DadaService.playlist. playTrack rebuilds the player and its effects, saves
 * the index and sends broadcasts; when a track completes, control comes back through advanceTrack,
 * replayTrack or playRandomTrack. onCreate starts a thread that broadcasts progress until
 * onDestroy clears keepRunning.
 */
package com.veldetor.dada.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.model.MusicScanner;
import com.veldetor.dada.model.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DadaService extends Service implements Runnable{
	/**
	 * Null until loadPlaylist fills it.
	 */
	public static List<Song> playlist;
	public static int currentIndex=1;
	/**
	 * Ends the loop in run once it is false. onCreate sets it back to true, because as a static it
	 * keeps false after an earlier onDestroy.
	 */
	public static Boolean keepRunning = true;
	public static int lastSeekPosition = 0;
	public static Boolean paused = false;
	/**
	 * Replaced by playTrack and MusicErrorListener and null when nothing is loaded; run and
	 * SeekBarReceiver test it for null first.
	 */
	public static MediaPlayer mediaPlayer = null;
	/**
	 * Titles read from the "sport_music" preferences. loadPlaylist filters songs by them, and
	 * playRandomTrack draws its index bound from their count.
	 */
	ArrayList<String> playlistNames = new ArrayList<String>();
	StringBuilder logBuilder = new StringBuilder();
    /**
     * Receives FFT bytes from VisualizerListener. It may stay null, and then captures are dropped.
     */
    FftListener fftListener = null;
	private Visualizer visualizer;
    private Equalizer equalizer;
	/**
	 * Needs DadaService.mediaPlayer already prepared, since both effects attach to its audio
	 * session. Any failure is swallowed and can leave visualizer null, which the caller checks.
	 */
	private void setupVisualizer() {
		 try {
	            // 释放旧的Visualizer，重新绑定到当前MediaPlayer的音频会话
	            if (visualizer != null) {
	                visualizer.release();
	                visualizer = null;
	            }
	            // 创建Visualizer实例并获取当前音乐的会话 ID
	            visualizer = new Visualizer(DadaService.mediaPlayer.getAudioSessionId());
	            if (equalizer != null) {
	                equalizer.release();
	            }
	            // 创建一个均衡器
	            equalizer = new Equalizer(0, DadaService.mediaPlayer.getAudioSessionId());
	            equalizer.setEnabled(true);
	            visualizer.setCaptureSize(256);
	            // 只捕获FFT数据，捕获速率为最大速率的一半
	            visualizer.setDataCaptureListener(new VisualizerListener(this),
	            		Visualizer.getMaxCaptureRate() / 2, false, true);
	        } catch (Exception e) {

	        }
	    }

	public void playNextTrack() {
		advanceTrack();
	}

	public void playTrack(int trackIndex) {


		if (DadaService.mediaPlayer != null) {
			DadaService.mediaPlayer.release();
			DadaService.mediaPlayer = null;
		}

		// Don't allow trackIndex to exceed the size of the playlist. If it
		// does, clamp it to the last track of the list.
		if (trackIndex >= DadaService.playlist.size() - 1) {
			DadaService.currentIndex = DadaService.playlist.size() - 1;
		}
		// Same as above, but for the beginning.
		else if (trackIndex <= 0) {
			DadaService.currentIndex = 0;
		}
		if (trackIndex >= 0 && trackIndex < DadaService.playlist.size()) {
			// The song comes from currentIndex, not from trackIndex. For a list of 5, playTrack(0)
			// plays 0 and playTrack(4) plays 4, while playTrack(2) plays whatever index the caller
			// stored, as advanceTrack does before calling.
			Uri aUri = Uri.parse(DadaService.playlist.get(DadaService.currentIndex).getPath());

			DadaService.mediaPlayer = new MediaPlayer();
			DadaService.mediaPlayer.reset();
			DadaService.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			boolean prepared = false;
			try {
				DadaService.mediaPlayer.setDataSource(DadaService.this, aUri);

				DadaService.mediaPlayer.prepare();
				prepared = true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A song that can't be opened is not started: the player is dropped and nothing plays.
			if (!prepared) {
				DadaService.mediaPlayer.release();
				DadaService.mediaPlayer = null;
				return;
			}
			// The old visualizer is disabled before setupVisualizer releases it and builds one on
			// the new session.
			try {
				if (visualizer != null) {
					visualizer.setEnabled(false);
				}
			} catch (Exception e) {

			}
			setupVisualizer();
			if (visualizer != null) {
				visualizer.setEnabled(true);
			}


			// Use SharePreferences to store the value of DadaService.currentIndex.
			SharedPreferences mSharedPreferences = getSharedPreferences("musicid",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor mEditor = mSharedPreferences.edit();
			// clear drops every other key, so this file holds only "musicid".
			mEditor.clear();
			mEditor.putInt("musicid", currentIndex);
			mEditor.commit();

			//通知歌词界面当前播放的曲目
			Intent intent = new Intent();
			intent.setAction("com.mzb.dada.main_activity.Music_lyrics");
			intent.putExtra("pic", currentIndex);
			sendBroadcast(intent);


			MusicFragment.currentIndex = DadaService.currentIndex;
			//音乐播放时，将该音乐名称发送给MCU
			Intent intent2music_title=new Intent("com.action.upmusicname2mcu");
			// Takes the title from MusicFragment.songs, which must have an entry at currentIndex.
			intent2music_title .putExtra("music_title2mcu",MusicFragment.songs.get(currentIndex).getTitle());
			sendBroadcast(intent2music_title);

			DadaService.mediaPlayer.start();
			// Listeners are attached after start. The completion listener is what moves playback
			// on to the next track.
			DadaService.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));

			DadaService.mediaPlayer.setOnErrorListener(new MusicErrorListener(this));
		}
	}
	public void setFftListener(FftListener fftListener) {
       this.fftListener = fftListener;
	}

	public void advanceTrack() {

		// Needs a live mediaPlayer; with null this throws before any track changes.
		DadaService.mediaPlayer.reset();

		Intent intentNext_song = new Intent("cn.com.karl.completion");
		sendBroadcast(intentNext_song);

		// If it's on or past the last track, go back to the beginning. Otherwise
		// increment DadaService.currentIndex and play.
		if (DadaService.currentIndex >= DadaService.playlist.size() - 1) {
			playTrack(0);
		} else {
			DadaService.currentIndex++;

			playTrack(DadaService.currentIndex);
		}

	}

	protected void replayTrack() {

		DadaService.mediaPlayer.reset();

		Intent intentNext_song = new Intent("cn.com.karl.completion");
		sendBroadcast(intentNext_song);

		playTrack(DadaService.currentIndex);
	}

	public void playRandomTrack() {

		DadaService.mediaPlayer.reset();

		Intent intentNext_song = new Intent("cn.com.karl.completion");
		sendBroadcast(intentNext_song);

		int oldIndex = DadaService.currentIndex;
		// Random.nextInt throws when no names are loaded. Both branches end in advanceTrack, so
		// the song played is the one after the drawn index, wrapping from the last song to 0.
		DadaService.currentIndex = new Random().nextInt(playlistNames.size());

		if ((oldIndex) == DadaService.currentIndex) {

			advanceTrack();

		} else {

			playNextTrack();

		}
	}

	public void loadPlaylist() {

		// Keeps only songs whose title equals one of the stored preference values; the keys are
		// ignored. With no stored values, the playlist ends up empty.
		playlistNames.clear();
		// Load all the mp3 songs available on the device.
		DadaService.playlist = MusicScanner
				.queryMp3Songs(getApplicationContext());

		SharedPreferences mSharedPreferences2 = getSharedPreferences(
				"sport_music", Context.MODE_PRIVATE);
		Map<String, ?> allContent = mSharedPreferences2.getAll();
		for (Map.Entry<String, ?> entry : allContent.entrySet()) {
			playlistNames.add(entry.getValue().toString());
		}
		for (Iterator<Song> ite = DadaService.playlist.iterator(); ite
				.hasNext();) {
			Song song = ite.next();
			if (!playlistNames.contains(song.getTitle())) {
				ite.remove();
			}
		}
	}

	private com.b.a.a.a bindHelper = null;
	private BroadcastReceiver seekBarReceiver;
	private Thread mainThread;

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind replaces bindHelper and returns a new DadaBinder for this service.
		bindHelper = new com.b.a.a.a(this);
		bindHelper.a();
		return new DadaBinder(this);
	}


	@Override
	public void onCreate() {
		super.onCreate();

		// Register receiver that handles seekbar changes coming from activities.
		seekBarReceiver = new SeekBarReceiver(this);
		registerReceiver(seekBarReceiver,
				new IntentFilter("cn.com.karl.seekBar"));

		// Start a thread that periodically broadcasts the playback progress.
		keepRunning = true;
		// The progress thread runs until keepRunning is false. onDestroy clears it, so the loop
		// ends after at most one more 200 ms sleep.
		mainThread = new Thread(this);
		mainThread.start();

			IntentFilter filter = new IntentFilter();
			filter.addAction("com.mzb.dada.services.DadaService");
			registerReceiver(controlReceiver, filter);

	}
	/**
	 * Undoes onCreate and releases the player and its effects.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(seekBarReceiver);
		unregisterReceiver(controlReceiver);
		keepRunning = false;
		if (DadaService.mediaPlayer != null) {
			DadaService.mediaPlayer.release();
			DadaService.mediaPlayer = null;
		}
		if (visualizer != null) {
			visualizer.release();
		}
		if (equalizer != null) {
			equalizer.release();
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i("sample", "SimpleMusicService:onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void run() {
		// Every 200 ms, while a player exists, sends a progress intent with no extras. An
		// interrupted sleep is printed and the loop goes on.
		while (keepRunning) {

			// While the music is running, update the seekbar frequently.
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (mediaPlayer != null) {
				Intent intent = new Intent("cn.com.karl.progress");
				sendBroadcast(intent);

			}

		}

	}
	/**
	 * Field initializers run during construction, so this receiver exists before onCreate
	 * registers it.
	 */
	BroadcastReceiver controlReceiver =new ControlReceiver(this);
}
