/*
 * Runs Main against HeadsetStandIn, which records the frames the app writes and can send key
 * presses, lost contact, steps and raw frames. The tests cover tabs and back handling, linking and
 * relinking, scanning, the Bluetooth switch, key mapping, sending a song title as glyph bitmaps,
 * step counting and how incoming frames are checked. startMain optionally saves the headset's MAC,
 * then gives the looper 500 ms to link. await and idle move the looper clock, and await also
 * sleeps, because some of Main's timers run in real time. Results are read from toasts,
 * broadcasts, the recorded frames and Main's fields.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.fragment.MusicFragment;
import com.veldetor.dada.headset.HeadsetStandIn;
import com.veldetor.dada.model.Song;
import com.veldetor.dada.util.PacketBuilder;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Main and the headset link, played against the headset stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainHeadsetTest {

    private Application app;
    private HeadsetStandIn headset;
    private PrefsStore prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setUp leaves the MAC unsaved, so each test chooses through startMain whether Main links
        // on its own.
        headset = HeadsetStandIn.install(app);
        prefs = new PrefsStore(app, "veldetor_dada_saveUser");
        prefs.setAge("30");
        prefs.setEcgGuideFirst(false);
    }

    /**
     * Moves only the looper clock; the time passes at once, with no real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the looper until cond holds; the app's own timers run in real time. */
    static void await(BooleanSupplier cond) throws InterruptedException {
        // Tries up to 150 times, sleeping 20 ms and moving the looper 20 ms each time, so it waits
        // about 3 seconds at most. The last check is an assertion, so a condition that never holds
        // fails the test here.
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Without a saved MAC, Main has nothing to link to and stays unlinked until a scan picks a
     * device.
     */
    private Main startMain(boolean savedHeadset) {
        if (savedHeadset) {
            prefs.setHeadsetMac(HeadsetStandIn.ADDRESS);
        }
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle(500);
        return main;
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Counts the written frames whose command byte, at index 4, and first data byte, at index 5,
     * match; lostContactStopsMeasurement uses it to count ECG commands with byte 0.
     */
    private int countWritten(int cmd, int b5) {
        int n = 0;
        for (byte[] f : headset.received) {
            if (f[4] == cmd && f[5] == b5) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void tabsPopupAndBackTwice() {
        Main main = startMain(false);
        assertTrue(main.healthyFragment.isVisible());
        ((RadioButton) main.findViewById(R.id.music_rb)).performClick();
        idle(100);
        assertTrue(main.musicFragment.isVisible());
        assertFalse(main.healthyFragment.isVisible());

        ((RadioButton) main.findViewById(R.id.RadioButton3)).performClick();
        assertTrue(main.popupWindow.isShowing());
        main.popupWindow.getContentView().findViewById(R.id.stat_iv).performClick();
        idle(100);
        assertFalse(main.popupWindow.isShowing());
        assertTrue(main.statFragment.isAdded());

        // The first back press only shows the Query_exit toast; a second press straight after
        // moves the task to the back instead of finishing Main.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.Query_exit), toast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void connectsToSavedHeadsetAndReconnects() {
        Main main = startMain(true);
        assertTrue(headset.isConnected());
        assertEquals(main.getString(R.string.connected), toast());
        assertNotNull(main.characteristic);

        // Dropping the link must show the disconnect toast within 10 ms, and 500 ms later Main has
        // linked again on its own, showing connected once more.
        headset.dropLink();
        idle(10);
        assertEquals(main.getString(R.string.disconnect), toast());
        assertFalse(headset.isConnected());
        idle(500);
        assertTrue(headset.isConnected());
        assertEquals(main.getString(R.string.connected), toast());
    }

    @Test
    public void scanListsHeadsetAndPickingItRemembersIt() {
        Main main = startMain(false);
        assertFalse(headset.isConnected());
        main.findViewById(R.id.search_btn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanMainActivity.class.getName(), next.getComponent().getClassName());
        ScanMainActivity scan = Robolectric.buildActivity(ScanMainActivity.class, next).setup().get();
        // The scan screen gets 600 ms of looper time to find devices, and its list must hold only
        // the headset.
        idle(600);

        ListView list = (ListView) scan.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        TextView name = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.device_name);
        assertEquals(HeadsetStandIn.NAME, name.getText().toString());

        // Picking the entry finishes the scan screen; Main then links within 500 ms and saves both
        // the MAC and the name.
        shadowOf(list).performItemClick(0);
        assertTrue(scan.isFinishing());
        idle(500);
        assertTrue(headset.isConnected());
        assertEquals(HeadsetStandIn.ADDRESS, prefs.getHeadsetMac());
        assertEquals(HeadsetStandIn.NAME, prefs.getHeadsetName());
    }

    @Test
    public void bluetoothOffAsksToEnableAndOnReconnects() {
        Main main = startMain(true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Turning the adapter off and sending the state change makes Main ask for Bluetooth to be
        // turned on with startActivityForResult; turning it back on lets Main link again.
        shadowOf(adapter).setEnabled(false);
        headset.dropLink();
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle(500);
        assertFalse(headset.isConnected());
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        shadowOf(adapter).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        idle(500);
        assertTrue(headset.isConnected());

        // Cancelling the enable request finishes Main.
        shadowOf(main).receiveResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), Activity.RESULT_CANCELED, null);
        assertTrue(main.isFinishing());
    }

    /**
     * Gathers the play extra of each DadaService broadcast sent after index from, so commands sent
     * before the count was taken are left out.
     */
    private List<String> musicCommands(int from) {
        List<String> out = new ArrayList<>();
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        for (Intent i : all.subList(from, all.size())) {
            if ("com.mzb.dada.services.DadaService".equals(i.getAction())) {
                out.add(i.getStringExtra("play"));
            }
        }
        return out;
    }

    @Test
    public void headsetKeys() {
        Main main = startMain(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting from volume 5, a 1 in the second key slot raises music volume to 6 and a 1 in
        // the third lowers it to 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        headset.pressKey(0, 1, 0, 0);
        idle(10);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        headset.pressKey(0, 0, 1, 0);
        idle(10);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        ((RadioButton) main.findViewById(R.id.music_rb)).performClick();
        idle(100);
        // A two-song list with index 0 and nothing playing gives the music keys a known state to
        // act on.
        MusicFragment.songs = new ArrayList<>();
        for (String t : new String[] {"One", "Two"}) {
            Song s = new Song();
            s.setTitle(t);
            MusicFragment.songs.add(s);
        }
        MusicFragment.currentIndex = 0;
        MusicFragment.isPlaying = false;
        int from = shadowOf(app).getBroadcastIntents().size();
        headset.pressKey(0, 2, 0, 0);
        headset.pressKey(0, 0, 2, 0);
        headset.pressKey(0, 0, 0, 1);
        headset.pressKey(2, 0, 0, 0);
        headset.pressKey(0, 0, 0, 2);
        idle(10);
        // The five presses must give exactly forward, rewind and pause, in that order. The photo
        // broadcasts are counted over every broadcast since Main started, and two are expected.
        assertEquals(List.of("forward", "rewind", "pause"), musicCommands(from));
        int photos = 0;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            photos += "com.veldetor.takephoto".equals(i.getAction()) ? 1 : 0;
        }
        assertEquals(2, photos);

        // The ECG key switches to the healthy tab and starts ECG; stopEcg then ends the stream so
        // the test leaves no measurement running.
        headset.pressKey(1, 0, 0, 0);
        idle(10);
        assertTrue(((RadioButton) main.findViewById(R.id.healthy_rb)).isChecked());
        assertTrue(main.healthyFragment.isVisible());
        assertTrue(headset.ecgOn);
        headset.stopEcg();
    }

    @Test
    public void songTitleGoesToHeadsetAsGlyphs() throws Exception {
        Main main = startMain(true);
        // 'é' has a low byte over 0x7F and '가' a code unit over 0x7FFF: both used to lose the glyph.
        String title = "Aé가";
        Intent intent = new Intent("com.action.upmusicname2mcu");
        intent.putExtra("music_title2mcu", title);
        app.sendBroadcast(intent);
        // Three spaces are appended. Characters below 0x7F take 16 bytes and all others take 32:
        // "A" 16, "é" 32, "가" 32 and the spaces 48, which is 128 bytes. At 14 bytes a chunk,
        // (128+13)/14 gives 10 chunks.
        String sent = title + "   ";
        int bytes = 0;
        for (char c : sent.toCharArray()) {
            bytes += c < 0x7F ? 16 : 32;
        }
        final int chunks = (bytes + 13) / 14;
        // Also waits for textTimer to be cleared, so no chunk is still being sent when the frames
        // are compared.
        await(() -> headset.textChunks.size() == chunks && main.textTimer == null);

        // The asset is read as 65536 slots of 32 bytes, one slot for each char value; the loop
        // goes on until every byte is read, because one read may return fewer.
        byte[] table = new byte[65536 * 32];
        try (InputStream in = app.getAssets().open("unicode.bin")) {
            int n = 0;
            while (n < table.length) {
                n += in.read(table, n, table.length - n);
            }
        }
        // The expected bytes are each character's slot from offset c*32, cut to 16 or 32 bytes,
        // laid end to end. The buffer is sized to the whole chunks, so in the example 140 bytes
        // hold 128 of glyphs and 12 zero bytes.
        byte[] expected = new byte[chunks * 14];
        int at = 0;
        for (char c : sent.toCharArray()) {
            int w = c < 0x7F ? 16 : 32;
            System.arraycopy(table, c * 32, expected, at, w);
            at += w;
        }
        assertEquals(1, headset.textStarts);
        assertArrayEquals(expected, headset.text());
        assertTrue(headset.isConnected());
    }

    @Test
    public void stepsDuringSportSession() throws Exception {
        Main main = startMain(true);
        // A one-element array lets the anonymous receiver store the last step count where the test
        // can read it.
        final int[] steps = {-1};
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                steps[0] = intent.getIntExtra("com.zwm.steps", -1);
            }
        }, new IntentFilter("com.action.mainactivity"));

        // The seven steps walked before onSportStart must not be counted: the receiver has to see
        // 40, then 45 after five more steps across a pause and a resume.
        headset.walk(7);
        main.onSportStart();
        idle(10);
        headset.walk(40);
        await(() -> steps[0] == 40);
        main.onSportPause();
        main.onSportResume();
        idle(10);
        headset.walk(5);
        await(() -> steps[0] == 45);
        main.onSportFinish();
        // Finishing the session clears sampleTimer.
        assertNull(main.sampleTimer);
    }

    @Test
    public void lostContactStopsMeasurement() {
        Main main = startMain(true);
        main.characteristic = null; // the stop command looks it up again
        // Four lost-contact reports only warn about poor signal and write no ECG stop command.
        for (int i = 0; i < 4; i++) {
            headset.contact(false);
        }
        idle(10);
        assertEquals(main.getString(R.string.Ecg_signal_quality_is_poorer), toast());
        // The fifth report ends the measurement, and exactly one ECG frame with byte 0 is written.
        assertEquals(0, countWritten(PacketBuilder.CMD_ECG, 0));
        headset.contact(false);
        idle(10);
        assertEquals(main.getString(R.string.Ecg_nosignal_Alortfinish), toast());
        assertEquals(1, countWritten(PacketBuilder.CMD_ECG, 0));
    }

    private static byte[][] ecgFrame(int... samples) {
        // Builds a 60-byte ECG frame with type 2 at index 4, and 27 samples written low byte first
        // from index 5 through 58, which is 54 bytes. The checksum goes in index 59, and the frame
        // is cut into three 20-byte pieces as they arrive over the link.
        byte[] f = new byte[60];
        f[0] = 0x55;
        f[1] = 0x55;
        f[2] = 56;
        f[4] = 2;
        for (int k = 0; k < samples.length; k++) {
            f[5 + 2 * k] = (byte) samples[k];
            f[6 + 2 * k] = (byte) (samples[k] >> 8);
        }
        f[59] = PacketBuilder.checksum(f, 60);
        byte[][] pieces = new byte[3][20];
        for (int p = 0; p < 3; p++) {
            System.arraycopy(f, p * 20, pieces[p], 0, 20);
        }
        return pieces;
    }

    @Test
    public void frameRules() {
        Main main = startMain(true);
        int[] samples = new int[27];
        // A negative sample and one whose low byte is over 0x7F check how signed bytes are put
        // together.
        samples[25] = -2;
        samples[26] = 0x0180; // low byte over 0x7F
        byte[][] good = ecgFrame(samples);
        byte[][] bad = ecgFrame(samples);
        // Changing the last byte of the third piece breaks the checksum, so the frame must be
        // refused with "check error".
        bad[2][19]++;
        for (byte[] p : bad) {
            headset.sendRaw(p);
        }
        idle(10);
        assertEquals("check error", toast());
        ShadowToast.reset();
        for (byte[] p : good) {
            headset.sendRaw(p);
        }
        idle(10);
        assertNull(toast());
        // The good frame reaches lastSample with its last sample whole, 0x0180, with no sign
        // carried into the high byte.
        assertEquals(0x0180, (int) ReflectionHelpers.getField(main, "lastSample"));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Neither two keys at once nor a frame that is too short may change the volume, which
        // stays at 5.
        headset.pressKey(0, 1, 1, 0); // two keys at once
        headset.sendRaw(PacketBuilder.frame((byte) 0, (byte) 8, (byte) 0, (byte) 1)); // too short
        idle(10);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
