/*
 * Drives the now-playing screen: seek bar, play controls, play mode and lyric display. It shares
 * state with MusicFragment through its static songs, currentIndex and isPlaying. It tells the
 * playback side what to do by broadcasting an intent whose "play" extra names the command and
 * whose "id" extra carries the song index. onCreate registers three receivers, for progress, song
 * info and commands, and onDestroy unregisters all three, so the two must stay paired. The repeat
 * mode is written to preferences on destroy and read back on create.
 */
package com.veldetor.dada.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.model.Song;
import com.veldetor.dada.view.LyricView;
import com.veldetor.listener.MonitorListener;
import com.umeng.analytics.MobclickAgent;

public class Music_lyrics extends Activity {
	ImageButton playButton = null;
	MonitorListener player = null;
	ImageButton modeButton = null;
	/**
	 * Static, so it can be reached without this instance; it is replaced each time onCreate runs.
	 */
	public static SeekBar seekBar = null;
	/**
	 * Play mode code: 1 shows the random icon, 2 loop and 3 single cycle. onCreate overwrites it
	 * with the saved value, which defaults to 2.
	 */
	public static int repeatMode = 1;
	private ImageView backButton = null;
	private ImageButton previousButton = null;
	private ImageButton nextButton = null;
	private ImageButton soundButton = null;

	private TextView lyricsView = null;
	LyricView lyricView = null;

	private SongInfoReceiver completionReceiver;

	/**
	 * Index this screen last asked to play. It is derived from MusicFragment.currentIndex on each
	 * step, not kept in step with it.
	 */
	int currentIndex;

	TextView elapsedView;
	TextView durationView;
	TextView songNameView;

	private ProgressReceiver progressReceiver;

	Handler handler = new LyricsHandler(this);
	BroadcastReceiver commandReceiver = new LyricsReceiver(this);

	View.OnClickListener clickListener = new LyricsClickListener(this);

	SeekBar.OnSeekBarChangeListener seekListener = new LyricsSeekBarListener(
			this);

	View.OnTouchListener touchListener = new PlayPauseTouchListener(this);
	View.OnTouchListener modeButtonTouchListener = new PlayModeTouchListener(
			this);
	/**
	 * Steps back one song from MusicFragment.currentIndex, wrapping from the first song to the
	 * last. With five songs, current 0 gives -1, which becomes 4; current 3 gives 2. It then shows
	 * the new duration, broadcasts "rewind" with the index, switches to the pause image, shows the
	 * title and marks playback as on. Nothing happens when the list is empty.
	 */
	final void playPrevious() {
		currentIndex = MusicFragment.currentIndex - 1;
		if (MusicFragment.songs.size() > 0) {
			if (currentIndex >= MusicFragment.songs.size() - 1) {
				currentIndex = MusicFragment.songs.size() - 1;
			} else if (currentIndex == 0) {
				currentIndex = 0;
			} else if (currentIndex < 0) {
				currentIndex = MusicFragment.songs.size() - 1;
			}
			if (currentIndex >= 0 && currentIndex < MusicFragment.songs.size()) {
				Song song = MusicFragment.songs.get(currentIndex);
				durationView.setText(formatTime((int) song.getDuration()));
				Intent intent = new Intent();
				intent.setAction("com.mzb.dada.services.DadaService");
				intent.putExtra("play", "rewind");
				intent.putExtra("id", currentIndex);
				sendBroadcast(intent);
			}
			if (MusicFragment.songs.size() > 0) {
				playButton.setImageResource(R.drawable.button_pause2_normal);
				songNameView.setText(MusicFragment.songs.get(currentIndex)
						.getTitle());
				MusicFragment.isPlaying = true;
			}
		}
	}

	/**
	 * Turns milliseconds into "mm:ss": 125000 ms is 125 s, which is 2 minutes and 5 seconds,
	 * giving "02:05". Minutes are taken modulo 60, and the output holds only minutes and seconds.
	 */
	public String formatTime(int timeMs) {
		int totalSeconds = timeMs / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		return String.format("%02d:%02d", minutes, seconds);
	}

	/**
	 * Steps forward one song, wrapping past the end to 0. With five songs, current 3 gives 4,
	 * which is kept as the last index, and current 4 gives 5, which wraps to 0. Like playPrevious,
	 * it updates the duration and title, broadcasts "forward" with the index and shows the pause
	 * image.
	 */
	public void playNext() {
		currentIndex = MusicFragment.currentIndex + 1;
		if (MusicFragment.songs.size() > 0) {
			if (currentIndex == MusicFragment.songs.size() - 1) {
				currentIndex = MusicFragment.songs.size() - 1;
			} else if (currentIndex >= MusicFragment.songs.size() - 1) {
				currentIndex = 0;
			} else if (currentIndex == 0) {
				currentIndex = 0;
			} else if (currentIndex < 0) {
				currentIndex = MusicFragment.songs.size();
			}
			if (currentIndex >= 0 && currentIndex < MusicFragment.songs.size()) {
				Song song = MusicFragment.songs.get(currentIndex);
				durationView.setText(formatTime((int) song.getDuration()));
				Intent intent = new Intent();
				intent.setAction("com.mzb.dada.services.DadaService");
				intent.putExtra("play", "forward");
				intent.putExtra("id", currentIndex);
				sendBroadcast(intent);
			}
			if (MusicFragment.songs.size() > 0) {
				playButton.setImageResource(R.drawable.button_pause2_normal);
				songNameView.setText(MusicFragment.songs.get(currentIndex)
						.getTitle());
				MusicFragment.isPlaying = true;
			}
		}
	}

	/**
	 * Shows the lyrics of the song at index, read from the .lrc file beside it.
	 */
	final void loadLyrics(int index) {
		// An index outside the list, such as -1 or any index when the list is empty, passes null,
		// so no song path is given to LyricView.
		if (index >= 0 && index < MusicFragment.songs.size()) {
			LyricView.loadLyrics(MusicFragment.songs.get(index).getPath());
		} else {
			LyricView.loadLyrics(null);
		}
		// The lines are loaded through a static call, so the view is invalidated to make it redraw
		// with them.
		lyricView.invalidate();
	}

	/**
	 * Broadcasts "pause" with no index and records in MusicFragment that playback is off, so
	 * screens that read isPlaying show the play image.
	 */
	public void pausePlayback() {
		Intent intent = new Intent();
		intent.setAction("com.mzb.dada.services.DadaService");
		intent.putExtra("play", "pause");
		sendBroadcast(intent);
		MusicFragment.isPlaying = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_musicplay);
		seekBar = (SeekBar) findViewById(R.id.play_progress);
		seekBar.setOnSeekBarChangeListener(seekListener);
		// The progress and song-info receivers are each built with this activity and listen on
		// their own actions. Each registration here must be matched by an unregister in onDestroy,
		// or Android reports a leaked receiver.
		progressReceiver = new ProgressReceiver(this);
		IntentFilter progressIntentFilter = new IntentFilter(
				"cn.com.karl.progress");
		this.registerReceiver(progressReceiver, progressIntentFilter);
		completionReceiver = new SongInfoReceiver(this);
		IntentFilter completionIntentFilter = new IntentFilter(
				"cn.com.karl.completion");
		this.registerReceiver(completionReceiver, completionIntentFilter);
		backButton = (ImageView) findViewById(R.id.musicplay_backId);
		backButton.setOnClickListener(clickListener);
		modeButton = (ImageButton) findViewById(R.id.play_mode);
		modeButton.setOnTouchListener(modeButtonTouchListener);
		previousButton = (ImageButton) findViewById(R.id.play_playprevious);
		previousButton.setOnClickListener(clickListener);
		playButton = (ImageButton) findViewById(R.id.play_playbutton);
		playButton.setOnTouchListener(touchListener);
		nextButton = (ImageButton) findViewById(R.id.play_playnext);
		nextButton.setOnClickListener(clickListener);
		elapsedView = (TextView) findViewById(R.id.play_current_time);
		durationView = (TextView) findViewById(R.id.play_song_total_time);
		songNameView = (TextView) findViewById(R.id.play_song_title);
		lyricsView = (TextView) findViewById(R.id.song_lyrics_tv);
		lyricsView.setOnClickListener(clickListener);
		soundButton = (ImageButton) findViewById(R.id.sound);
		soundButton.setOnClickListener(clickListener);
		lyricView = (LyricView) findViewById(R.id.lyricshow);
		// The lyric text takes the title view's size, so both use one font size.
		lyricView.setTextSize((int) songNameView.getTextSize());
		loadLyrics(MusicFragment.currentIndex);
		// The button image reflects the shared play state as it stands when the screen opens.
		if (MusicFragment.isPlaying == true) {
			playButton.setImageResource(R.drawable.button_pause2_normal);
		} else {
			playButton.setImageResource(R.drawable.button_play2_normal);
		}
		// Commands for this screen arrive on its own action and go to commandReceiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mzb.dada.main_activity.Music_lyrics");
		registerReceiver(commandReceiver, filter);

		// Restore the saved play mode and show its icon
		SharedPreferences preferences = getSharedPreferences("k",
				Activity.MODE_PRIVATE);
		// With no saved value the mode is 2, loop. A value other than 1, 2 or 3 leaves the button
		// with its layout image.
		repeatMode = preferences.getInt("k", 2);
		if (repeatMode == 2) {
			modeButton.setImageResource(R.drawable.loop_normal);
		}
		if (repeatMode == 3) {
			modeButton.setImageResource(R.drawable.single_cycle_normal);
		}
		if (repeatMode == 1) {
			modeButton.setImageResource(R.drawable.random_normal);
		}
		// A missing "id" extra reads as -1 and leaves currentIndex at its prior value, 0 on a new
		// instance. The title and duration are shown only when that index is inside the song list.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			Integer id = extras.getInt("id", -1);
			if (id != -1) {
				currentIndex = id;
			}
			if (currentIndex < MusicFragment.songs.size()) {
				Song song = MusicFragment.songs.get(currentIndex);
				durationView.setText(formatTime((int) song.getDuration()));
				songNameView.setText(song.getTitle());
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SharedPreferences preferences = getSharedPreferences("k",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Clearing first leaves the "k" file holding only the play mode after this write; commit
		// writes it before returning.
		editor.clear();
		editor.putInt("k", repeatMode);
		editor.commit();
		// These three calls undo the registrations made in onCreate.
		this.unregisterReceiver(completionReceiver);
		this.unregisterReceiver(progressReceiver);
		this.unregisterReceiver(commandReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
