/*
 * Robolectric tests drive Main's music tab, the song picker, the now-playing screen and the sound
 * screens against an in-process MediaStoreProvider seeded with three songs, A, B and C, each
 * backed by an empty temporary file. Playback is checked through DadaService's static fields
 * (mediaPlayer, playlist, currentIndex) and MusicFragment's statics, so setUp resets them before
 * every test. Each test then calls openMusicTab, which saves the playlist titles to prefs before
 * Main is built. Advancing the main looper's clock with idle moves ShadowMediaPlayer's position
 * and fires song completion. RangedEqualizer applies to every test; FailingVisualizer applies only
 * to the test that names it.
 */
package com.veldetor.dada.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;
import com.veldetor.dada.activity.Music_list;
import com.veldetor.dada.activity.Music_lyrics;
import com.veldetor.dada.activity.Sound;
import com.veldetor.dada.activity.Sound_effect;
import com.veldetor.dada.services.DadaService;
import com.veldetor.dada.view.LyricView;
import com.veldetor.host.MediaStoreProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

/** The music tab, the song picker, the now-playing screen and the sound effects, over the host's MediaStore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = MusicTest.RangedEqualizer.class)
public class MusicTest {

	/** The host's equalizer: five bands (Robolectric's) and a level range of -1500..1500 mB. */
	@Implements(Equalizer.class)
	public static class RangedEqualizer extends ShadowEqualizer {
		/**
		 * Answers a PARAM_LEVEL_RANGE query with two native-order shorts, -1500 and 1500; every
		 * other parameter falls through to ShadowEqualizer.
		 */
		@Override
		protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
			// The query carries a single 4-byte parameter id, and the absolute getInt(0) reads it
			// without moving the buffer's position.
			if (parameter.remaining() == 4 && parameter.order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_LEVEL_RANGE) {
				ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
				// flip sets the position to 0 and the limit to 4, so the caller reads both shorts
				// from the start.
				range.putShort((short) -1500).putShort((short) 1500).flip();
				return Optional.of(range);
			}
			return super.getDefaultParameter(parameter);
		}
	}

	/** A device whose Visualizer can't be had (e.g. no RECORD_AUDIO). */
	@Implements(Visualizer.class)
	public static class FailingVisualizer {
		/**
		 * Replaces Visualizer's constructor, so every new Visualizer throws while this shadow is
		 * configured.
		 */
		@Implementation
		protected void __constructor__(int audioSession) {
			throw new UnsupportedOperationException("no visualizer");
		}
	}

	/**
	 * Holds the .mp3 files and the .lrc files. The lyric tests write A.lrc into the same folder as
	 * A.mp3.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * host and fragment are set by openMusicTab; the launch-song test assigns them itself.
	 */
	private Application app;
	private ActivityController<Main> host;
	private MusicFragment fragment;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Registers the provider under the "media" authority, so MediaStore.Audio URIs resolve to
		// it.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		// Every data source reports 60000 ms with no preparation delay, so each song lasts one
		// minute of looper time; tests idle 61000 to get past a song's end.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// These statics outlive a test in the same JVM; clearing them keeps one test's playback
		// from leaking into the next.
		MusicFragment.isPlaying = false;
		MusicFragment.editMode = false;
		DadaService.mediaPlayer = null;
		DadaService.paused = false;
		// Songs are inserted in the order A, B, C, and the tests rely on that row order (row 1 is
		// B).
		for (String name : new String[] {"A", "B", "C"}) {
			File mp3 = dir.newFile(name + ".mp3");
			ContentValues song = new ContentValues();
			song.put(MediaStore.Audio.Media.DATA, mp3.getPath());
			song.put(MediaStore.Audio.Media.DISPLAY_NAME, mp3.getName());
			song.put(MediaStore.Audio.Media.TITLE, name);
			song.put(MediaStore.Audio.Media.TITLE_KEY, name);
			song.put(MediaStore.Audio.Media.ARTIST, "Artist " + name);
			song.put(MediaStore.Audio.Media.ALBUM_ID, -1);
			song.put(MediaStore.Audio.Media.DURATION, 60000);
			song.put(MediaStore.Audio.Media.IS_MUSIC, 1);
			app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
		}
		// The returned controller is discarded; the tests only read the service's static fields
		// afterwards.
		Robolectric.buildService(DadaService.class).create();
	}

	/** Main's music tab with the given titles saved as its playlist. */
	private void openMusicTab(String... playlist) {
		// Each title is saved as both key and value. The removal test later checks these keys with
		// contains.
		SharedPreferences.Editor saved = app.getSharedPreferences("sport_music", 0).edit();
		for (String title : playlist) {
			saved.putString(title, title);
		}
		// commit rather than apply, so the write is done before Main reads it.
		saved.commit();
		// Empties the musicid prefs, so the tab opens without whatever an earlier Main stored
		// there.
		app.getSharedPreferences("musicid", 0).edit().clear().commit();
		host = Robolectric.buildActivity(Main.class).setup();
		// The click switches Main to the music tab; idle(0) runs the posted fragment transaction,
		// so the tag lookup below finds the fragment.
		host.get().findViewById(R.id.music_rb).performClick();
		idle(0);
		fragment = (MusicFragment) host.get().getFragmentManager().findFragmentByTag("MusicFragmentTag");
	}

	/**
	 * Unchecked cast to the caller's target type; a wrong id type fails with a ClassCastException
	 * at the assignment.
	 */
	private <T extends View> T tabView(int id) {
		return (T) fragment.getView().findViewById(id);
	}

	/**
	 * idleFor moves the paused main looper's clock forward by ms and runs everything that falls
	 * due; idle(0) runs only work that is already due.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * A down/up pair at the same instant, sent through dispatchTouchEvent so that both touch
	 * listeners and click handling see it. The play buttons and the mode button are driven this
	 * way.
	 */
	private static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		idle(0);
	}

	/**
	 * With a null view and id equal to row, the list's OnItemClickListener is called directly,
	 * with no layout pass.
	 */
	private void tapRow(int row) {
		ListView list = tabView(R.id.listview_sport_music);
		list.performItemClick(null, row, row);
		idle(0);
	}

	/** Starts the activity that the last click asked for. */
	private <T extends Activity> T next(Class<T> type, Activity from) {
		// Takes the next queued started intent off the shadow's queue; with no queued intent, this
		// line throws a NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The real activity is built from that same intent, so its extras reach onCreate.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String playingTitle() {
		// Throws when currentIndex is -1, as it is after the playing song is removed.
		return DadaService.playlist.get(DadaService.currentIndex).getTitle();
	}

	@Test
	public void tabPlaysPausesSeeksAndAdvances() {
		openMusicTab("A", "B", "C");
		assertEquals(3, ((ListView) tabView(R.id.listview_sport_music)).getAdapter().getCount());

		// Row 1 is B under the A, B, C insertion order.
		tapRow(1);
		assertTrue(DadaService.mediaPlayer.isPlaying());
		assertEquals("B", playingTitle());
		assertEquals("B", ((TextView) tabView(R.id.textview_music_title)).getText().toString());
		// Takes the first broadcast carrying this action; get() fails the test if the tap sent
		// none.
		Intent toHeadset = shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.action.upmusicname2mcu".equals(i.getAction())).findFirst().get();
		assertEquals("B", toHeadset.getStringExtra("music_title2mcu"));

		// Five seconds of play, then pause, five idle seconds, then play: a position of about 5000
		// shows that the pause froze progress.
		idle(5000);
		touch(tabView(R.id.play_playbutton));
		assertFalse(DadaService.mediaPlayer.isPlaying());
		idle(5000);
		touch(tabView(R.id.play_playbutton));
		assertTrue(DadaService.mediaPlayer.isPlaying());
		assertEquals(5000, DadaService.mediaPlayer.getCurrentPosition(), 100);

		SeekBar seekBar = tabView(R.id.play_progress);
		// No real drag happens, so the stop-tracking callback is invoked directly. Progress 50 on
		// the default 0..100 scale of a 60000 ms song lands at 30000 ms.
		seekBar.setProgress(50);
		fragment.seekListener.onStopTrackingTouch(seekBar);
		idle(0);
		assertEquals(30000, DadaService.mediaPlayer.getCurrentPosition(), 100);

		// In mode 2 the next row plays in order, wrapping from the last row to the first, as
		// repeatModesOfTheNowPlayingScreen shows.
		Music_lyrics.repeatMode = 2;
		// From 30000 ms, 31000 more passes the 60000 end, so completion moves the player on from B
		// to C.
		idle(31000);
		assertEquals("C", playingTitle());
		assertTrue(DadaService.mediaPlayer.isPlaying());
		assertEquals("C", ((TextView) tabView(R.id.textview_music_title)).getText().toString());

		// The spectrum: a pair of magnitude 148 draws as a full bar, held at 127.
		byte[] fft = new byte[180];
		fft[2] = 105;
		fft[3] = 105;
		// The data is fed straight into the fragment, so no Visualizer capture is needed.
		fragment.onFftData(fft);
		// GraphicsMode LEGACY makes the shadow canvas record draw calls, which the rect-history
		// asserts below read.
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
		fragment.getView().findViewById(R.id.myMusicVisualizerView).draw(canvas);
		assertEquals(2, shadowOf(canvas).getRectPaintHistoryCount());
		assertEquals(127, shadowOf(canvas).getDrawnRect(0).rect.height(), 0);
	}

	@Test
	public void songsChosenInMusicListArePlayed() {
		openMusicTab("A");
		assertEquals(1, ((ListView) tabView(R.id.listview_sport_music)).getAdapter().getCount());

		// Outside edit mode, this button opens the Music_list picker.
		tabView(R.id.add_sportmusic_ll).performClick();
		Music_list picker = next(Music_list.class, host.get());
		ListView all = picker.findViewById(R.id.listview_local_music);
		assertEquals(3, all.getAdapter().getCount());
		// Builds row 2's view straight from the adapter to check the title and artist it binds.
		View row = all.getAdapter().getView(2, null, all);
		assertEquals("C", ((TextView) row.findViewById(R.id.textview_music_title)).getText().toString());
		assertEquals("Artist C", ((TextView) row.findViewById(R.id.textview_music_singer)).getText().toString());
		all.performItemClick(null, 2, 2);
		// add saves the selection and finishes the picker.
		picker.findViewById(R.id.add).performClick();
		assertTrue(picker.isFinishing());

		// Pausing and resuming Main makes the tab reload from prefs: rows A and C, so row 1 is C.
		host.pause().resume();
		assertEquals(2, ((ListView) tabView(R.id.listview_sport_music)).getAdapter().getCount());
		tapRow(1);
		assertEquals("C", playingTitle());
		assertTrue(DadaService.mediaPlayer.isPlaying());
	}

	@Test
	public void longPressSelectAndConfirmRemovesSongs() {
		openMusicTab("A", "B", "C");
		tapRow(1);
		ListView list = tabView(R.id.listview_sport_music);
		// Calls the long-click listener directly on row 0, which turns on edit mode.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		assertTrue(MusicFragment.editMode);
		// In edit mode a tap marks row 1 (B) instead of playing it.
		tapRow(1);
		// While in edit mode, the same add button opens the confirm dialog; btn_pos confirms the
		// removal.
		tabView(R.id.add_sportmusic_ll).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		idle(0);

		assertFalse(MusicFragment.editMode);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(2, app.getSharedPreferences("sport_music", 0).getAll().size());
		assertFalse(app.getSharedPreferences("sport_music", 0).contains("B"));
		// B was the playing song, so removing it drops the player and resets currentIndex to -1.
		assertEquals(null, DadaService.mediaPlayer);
		assertEquals(-1, DadaService.currentIndex);
	}

	@Test
	public void repeatModesOfTheNowPlayingScreen() {
		openMusicTab("A", "B", "C");
		// Row 2 is C, the last row, so its end shows the wrap to A.
		tapRow(2);
		tabView(R.id.r_music).performClick();
		Music_lyrics screen = next(Music_lyrics.class, host.get());
		// Mode 2 is expected on opening, so the next song follows in row order.
		assertEquals(2, Music_lyrics.repeatMode);

		idle(61000);
		assertEquals("A", playingTitle());

		// Each tap on play_mode moves the mode in the order 2, 3, 1.
		touch(screen.findViewById(R.id.play_mode));
		assertEquals(3, Music_lyrics.repeatMode);
		idle(61000);
		assertEquals("A", playingTitle());
		// In mode 3, A repeats. A was 1000 ms in at the tap; after 61000 more it has ended at
		// 60000 and restarted, so it stands at 2000.
		assertEquals(2000, DadaService.mediaPlayer.getCurrentPosition(), 100);

		touch(screen.findViewById(R.id.play_mode));
		assertEquals(1, Music_lyrics.repeatMode);
		// Mode 1 may pick any row, so only the range of the index is checked.
		idle(60000);
		assertTrue(DadaService.mediaPlayer.isPlaying());
		assertTrue(DadaService.currentIndex >= 0 && DadaService.currentIndex < 3);
	}

	/** The highlighted line is the first one drawn; it follows the player's position. */
	private static String highlightedLine(LyricView view) {
		// A fresh canvas on each call means that text event 0 comes from this draw alone.
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return shadowOf(canvas).getDrawnTextEvent(0).text;
	}

	@Test
	public void lrcLinesShowAtTheirTimes() throws Exception {
		FileWriter lrc = new FileWriter(new File(dir.getRoot(), "A.lrc"));
		// The [ti:A] line is a tag, not a lyric, and the last line carries two stamps. At 2 s
		// "one" shows (1.00 ≤ 2 < 5.50); at 6 s "two" shows; at 21 s the 20.00 stamp shows
		// "three".
		lrc.write("[ti:A]\n[00:01.00]one\n[00:05.50]two\n[00:09.00][00:20.00]three\n");
		lrc.close();
		openMusicTab("A", "B", "C");
		tapRow(0);
		tabView(R.id.r_music).performClick();
		Music_lyrics screen = next(Music_lyrics.class, host.get());
		LyricView lyrics = screen.findViewById(R.id.lyricshow);

		idle(2000);
		assertEquals("one", highlightedLine(lyrics));
		idle(4000);
		assertEquals("two", highlightedLine(lyrics));
		idle(15000);
		assertEquals("three", highlightedLine(lyrics));

		// B has no .lrc file, so the screen falls back to its no-lyrics text.
		screen.findViewById(R.id.play_playnext).performClick();
		idle(0);
		assertEquals("B", playingTitle());
		assertEquals("...当前歌曲没有歌词...", highlightedLine(lyrics));

		// Play after pause resumes the song the screen shows, not the one it was opened from.
		idle(3000);
		touch(screen.findViewById(R.id.play_playbutton));
		assertFalse(DadaService.mediaPlayer.isPlaying());
		touch(screen.findViewById(R.id.play_playbutton));
		assertEquals("B", playingTitle());
		assertTrue(DadaService.mediaPlayer.isPlaying());
		// B was 3000 ms in at the pause, and play resumes it at the same spot.
		assertEquals(3000, DadaService.mediaPlayer.getCurrentPosition(), 100);
	}

	@Test
	public void nextWithNoCurrentSongPlaysTheFirst() {
		openMusicTab("A", "B", "C");
		// No row was tapped, so there is no current song when next is pressed.
		tabView(R.id.r_music).performClick();
		Music_lyrics screen = next(Music_lyrics.class, host.get());
		screen.findViewById(R.id.play_playnext).performClick();
		idle(0);
		assertEquals("A", playingTitle());
		assertTrue(DadaService.mediaPlayer.isPlaying());
	}

	@Test
	public void launchSongPlaysByItsKeptRowAndOnlyOnce() {
		// Only A and C are saved. The launch extra musicid 2 is expected to start C, which is row
		// 1 of the tab.
		app.getSharedPreferences("sport_music", 0).edit().putString("A", "A").putString("C", "C").commit();
		// Main is built with its own intent here instead of through openMusicTab, so the musicid
		// prefs are not cleared.
		host = Robolectric.buildActivity(Main.class, new Intent(app, Main.class).putExtra("musicid", 2)).setup();
		host.get().findViewById(R.id.music_rb).performClick();
		idle(0);
		fragment = (MusicFragment) host.get().getFragmentManager().findFragmentByTag("MusicFragmentTag");
		assertTrue(DadaService.mediaPlayer != null && DadaService.mediaPlayer.isPlaying());
		assertEquals("C", playingTitle());

		// After the user picks A, a pause and resume must not replay the launch song, so A keeps
		// playing.
		tapRow(0);
		host.pause().resume();
		idle(0);
		assertEquals("A", playingTitle());
	}

	@Test
	public void nextAndPreviousWithAnEmptyListClaimNoPlayback() {
		openMusicTab();
		// With no rows, both calls must return without starting anything or throwing.
		fragment.playNext();
		fragment.playPrevious();
		assertFalse(MusicFragment.isPlaying);
	}

	@Test
	@Config(shadows = FailingVisualizer.class)
	public void playsWithoutAVisualizer() {
		openMusicTab("A", "B", "C");
		tapRow(0);
		assertTrue(DadaService.mediaPlayer.isPlaying());
	}

	/** The equalizer that the sound screen drives. */
	private static Equalizer equalizerOf(Sound sound) {
		// Reads the private field named "equalizer" by reflection, so renaming that field breaks
		// these tests.
		return ReflectionHelpers.getField(sound, "equalizer");
	}

	@Test
	public void presetSetsTheEqualizerBandsAndIsKept() {
		openMusicTab("A", "B", "C");
		tapRow(0);
		tabView(R.id.r_music).performClick();
		Music_lyrics screen = next(Music_lyrics.class, host.get());
		screen.findViewById(R.id.sound).performClick();
		// The Sound controller is kept so the screen can be paused, stopped and destroyed later.
		ActivityController<Sound> sound = Robolectric.buildActivity(Sound.class, shadowOf(screen).getNextStartedActivity()).setup();
		sound.get().findViewById(R.id.sound_effect).performClick();
		Sound_effect presets = next(Sound_effect.class, sound.get());
		ListView list = presets.findViewById(R.id.sound_listview);
		assertEquals("Rock", list.getAdapter().getItem(9));
		list.performItemClick(null, 9, 9);
		idle(0);

		Equalizer equalizer = equalizerOf(sound.get());
		// Rock's band levels in millibels, all inside RangedEqualizer's ±1500 range.
		short[] rock = {800, 0, -500, 500, 500};
		for (short band = 0; band < 5; band++) {
			assertEquals(rock[band], equalizer.getBandLevel(band));
		}
		assertEquals("Rock", ((TextView) sound.get().findViewById(R.id.soundTextView)).getText().toString());

		sound.pause().stop().destroy();
		// A new Sound screen, created after the old one was destroyed, sets band 0 back to 800
		// from the saved preset.
		assertEquals(800, equalizerOf(Robolectric.buildActivity(Sound.class).setup().get()).getBandLevel((short) 0));
	}

	@Test
	public void rowsWithoutAnMp3NameAreSkipped() {
		// A row with a null display name and a row named "a" (no .mp3) are both titled A; the tab
		// must still show exactly three rows.
		for (String name : new String[] {null, "a"}) {
			ContentValues row = new ContentValues();
			row.put(MediaStore.Audio.Media.DISPLAY_NAME, name);
			row.put(MediaStore.Audio.Media.TITLE, "A");
			app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
		}
		openMusicTab("A", "B", "C");
		assertEquals(3, ((ListView) tabView(R.id.listview_sport_music)).getAdapter().getCount());
	}

	@Test
	public void withoutAMediaStoreThePlaylistIsEmpty() {
		// Unregisters the "media" authority. The tab, the picker and the service's playlist must
		// all come out empty rather than fail.
		ShadowContentResolver.registerProviderInternal("media", null);
		openMusicTab("A", "B", "C");
		assertEquals(0, ((ListView) tabView(R.id.listview_sport_music)).getAdapter().getCount());
		tabView(R.id.add_sportmusic_ll).performClick();
		assertEquals(0, ((ListView) next(Music_list.class, host.get()).findViewById(R.id.listview_local_music)).getAdapter().getCount());
		Robolectric.buildService(DadaService.class).create().get().loadPlaylist();
		assertEquals(0, DadaService.playlist.size());
	}

	@Test
	public void shuffleWrapsWhenASavedTitleHasNoSong() {
		openMusicTab("A", "B", "C");
		// "D" is saved after the tab opened and has no song in the MediaStore.
		app.getSharedPreferences("sport_music", 0).edit().putString("D", "D").commit();
		Music_lyrics.repeatMode = 1;
		tapRow(0);
		// In mode 1, forty song ends (forty minutes of looper time) must each leave a player
		// running.
		for (int i = 0; i < 40; i++) {
			idle(60000);
			assertTrue(DadaService.mediaPlayer.isPlaying());
		}
	}

	@Test
	public void aSongThatCannotBeOpenedIsNotStarted() {
		// The host's player fails on a call made in a wrong state, such as start() on one not prepared.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
		// Sources in this set get null media info, so preparing them fails; B is unreadable from
		// the start.
		Set<DataSource> gone = new HashSet<>();
		gone.add(DataSource.toDataSource(new File(dir.getRoot(), "B.mp3").getPath()));
		ShadowMediaPlayer.setMediaInfoProvider(source -> gone.contains(source) ? null : new ShadowMediaPlayer.MediaInfo(60000, 0));
		openMusicTab("A", "B", "C");
		tapRow(1);
		// The failed open of B leaves no player at all.
		assertNull(DadaService.mediaPlayer);
		tapRow(2);
		assertTrue(DadaService.mediaPlayer.isPlaying());

		// A playback error on C, whose retry can't open the file either: the retry is not started.
		gone.add(DataSource.toDataSource(new File(dir.getRoot(), "C.mp3").getPath()));
		Music_lyrics.repeatMode = 2;
		// Fires the player's OnErrorListener. C can't be reopened, so mode 2 moves on and wraps to
		// A.
		shadowOf(DadaService.mediaPlayer).invokeErrorListener(1, 0);
		assertEquals("A", playingTitle());
		assertTrue(DadaService.mediaPlayer.isPlaying());
	}

	@Test
	public void destroyReleasesThePlayerReceiversAndThread() throws Exception {
		openMusicTab("A", "B", "C");
		// Receiver count before the second service exists: after destroy it must return to this
		// number.
		int receivers = shadowOf(app).getRegisteredReceivers().size();
		// A second service instance is built here so that its private fields can be read and its
		// destroy driven.
		ServiceController<DadaService> service = Robolectric.buildService(DadaService.class).create();
		tapRow(0);
		// Read after tapRow starts playback, once the effects exist.
		Visualizer visualizer = ReflectionHelpers.getField(service.get(), "visualizer");
		Equalizer equalizer = ReflectionHelpers.getField(service.get(), "equalizer");
		service.destroy();
		assertNull(DadaService.mediaPlayer);
		// Effects that have been released throw IllegalStateException on getEnabled.
		assertThrows(IllegalStateException.class, visualizer::getEnabled);
		assertThrows(IllegalStateException.class, equalizer::getEnabled);
		assertEquals(receivers, shadowOf(app).getRegisteredReceivers().size());
		Thread thread = ReflectionHelpers.getField(service.get(), "mainThread");
		// The thread must end within one second of destroy.
		thread.join(1000);
		assertFalse(thread.isAlive());
	}

	@Test
	public void lyricsDraggedPastTheLastLineStopAtIt() throws Exception {
		FileWriter lrc = new FileWriter(new File(dir.getRoot(), "A.lrc"));
		lrc.write("[00:01.00]one\n[00:05.00]two\n[00:09.00]three\n");
		lrc.close();
		openMusicTab("A", "B", "C");
		tapRow(0);
		tabView(R.id.r_music).performClick();
		LyricView lyrics = next(Music_lyrics.class, host.get()).findViewById(R.id.lyricshow);
		idle(2000);
		long t = SystemClock.uptimeMillis();
		// A drag from y 800 up to y 0 in 100 ms overshoots the last line, and the highlight must
		// stop at "three".
		lyrics.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
		lyrics.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 0, 0));
		assertEquals("three", highlightedLine(lyrics));
	}

	@Test
	public void closingTheSoundScreenKeepsThePresetAndFreesItsEffect() {
		app.getSharedPreferences("sound", 0).edit().putString("sound", "Rock").commit();
		// With no player yet, creating and destroying the screen must keep the saved preset.
		Robolectric.buildActivity(Sound.class).setup().destroy(); // no player yet
		assertEquals("Rock", app.getSharedPreferences("sound", 0).getString("sound", null));

		openMusicTab("A");
		tapRow(0);
		ActivityController<Sound> sound = Robolectric.buildActivity(Sound.class).setup();
		Equalizer equalizer = equalizerOf(sound.get());
		sound.pause().stop().destroy();
		assertThrows(IllegalStateException.class, equalizer::getEnabled); // released
		// Destroy must also unregister the screen's receiver for this action.
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.mzb.dada.Sound_effect")));
	}

	@Test
	public void backFromTheSoundScreenShowsAndResumesTheSong() {
		openMusicTab("A", "B", "C");
		tapRow(1);
		tabView(R.id.r_music).performClick();
		Music_lyrics screen = next(Music_lyrics.class, host.get());
		screen.findViewById(R.id.sound).performClick();
		Sound sound = next(Sound.class, screen);
		// Back from Sound starts a new Music_lyrics, which must control and show the song that was
		// playing, B.
		sound.onBackPressed();
		Music_lyrics again = next(Music_lyrics.class, sound);
		touch(again.findViewById(R.id.play_playbutton));
		assertFalse(DadaService.mediaPlayer.isPlaying());
		touch(again.findViewById(R.id.play_playbutton));
		assertTrue(DadaService.mediaPlayer.isPlaying());
		assertEquals("B", ((TextView) again.findViewById(R.id.play_song_title)).getText().toString());
	}
}
