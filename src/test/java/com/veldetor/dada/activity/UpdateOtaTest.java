/*
 * Runs the firmware update from the settings screen to the headset and back. setUp installs
 * HeadsetStandIn before Main is built, saves its address so Main connects, then opens UpdateOTA
 * with the Intent that Set_up's firmware row starts. Each test starts the update through the
 * confirm dialog, advances time with MainHeadsetTest.idle and checks the headset's received
 * frames, received firmware bytes and result, along with the screen's status texts.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.headset.HeadsetStandIn;
import com.veldetor.dada.util.PacketBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The firmware update, from the settings screen to the headset stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOtaTest {

    private Application app;
    private HeadsetStandIn headset;
    private UpdateOTA screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Installed before Main is built, so Main's connection reaches this headset.
        headset = HeadsetStandIn.install(app);
        PrefsStore prefs = new PrefsStore(app, "veldetor_dada_saveUser");
        prefs.setAge("30");
        prefs.setEcgGuideFirst(false);
        // The saved address is the one Main connects to when it starts.
        prefs.setHeadsetMac(HeadsetStandIn.ADDRESS);
        Robolectric.buildActivity(Main.class).setup();
        // 500 ms of simulated time lets the connection come up before the assert.
        MainHeadsetTest.idle(500);
        assertTrue(headset.isConnected());

        Set_up setUp = Robolectric.buildActivity(Set_up.class).setup().get();
        setUp.findViewById(R.id.headsetUpdate_ll).performClick();
        Intent next = shadowOf(setUp).getNextStartedActivity();
        // Built with the Intent Set_up started, so UpdateOTA gets the extras the app would give
        // it.
        screen = (UpdateOTA) Robolectric.buildActivity(UpdateOTA.class, next).setup().get();
    }

    private void startUpdate() {
        // The row asks first; btn_pos confirms, and 2000 ms of simulated time lets the transfer
        // run.
        screen.findViewById(R.id.update_otd_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        MainHeadsetTest.idle(2000);
    }

    private String status() {
        return ((TextView) screen.findViewById(R.id.sendimgnum)).getText().toString();
    }

    /**
     * Counts the frames the headset received whose byte 4 is CMD_OTA and byte 5 is 2: the update
     * start command.
     */
    private int starts() {
        int n = 0;
        for (byte[] f : headset.received) {
            n += f[4] == PacketBuilder.CMD_OTA && f[5] == 2 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void updateRunsToSuccess() throws Exception {
        startUpdate();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Reads the asset in 4096-byte blocks until read returns no more bytes, to compare with
        // what the headset received.
        try (InputStream in = app.getAssets().open("image_ota.bin")) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                image.write(b, 0, n);
            }
        }
        // Result 1 is success; the failure test expects 2.
        assertEquals(1, headset.updateResult);
        assertArrayEquals(image.toByteArray(), headset.firmware.toByteArray());
        // The image goes in 52-byte chunks, rounded up: 104 bytes take 2 chunks and 105 take 3.
        assertEquals((image.size() + 51) / 52, headset.chunksTaken);
        assertEquals("Upgrade success!", status());
        assertEquals("100%", ((TextView) screen.findViewById(R.id.Progress_tv)).getText().toString());
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.updateprogress)).getProgress());
        // The headset stays connected after the update.
        assertTrue(headset.isConnected());
    }

    @Test
    public void longPressOpensOnlyTheRetryDialog() {
        View layout = screen.findViewById(R.id.update_otd_rl);
        // A press held for 1500 ms must open the Advanced-mode retry dialog, not the confirm a tap
        // opens.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        MainHeadsetTest.idle(1500);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 1500, MotionEvent.ACTION_UP, 10, 10, 0));
        MainHeadsetTest.idle(100);
        assertEquals(screen.getString(R.string.nutupdateota_Advanced_mode), ((TextView) ShadowDialog
                .getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void lowBatteryRefusesUpdate() {
        // With the battery low the update is refused: a notice is shown, no firmware bytes arrive
        // and no start frame is sent.
        headset.batteryLow = true;
        startUpdate();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.Battery_islowe),
                ((TextView) notice.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals(0, headset.firmware.size());
        assertEquals(0, starts());
    }

    @Test
    public void repeatedFailureEndsInFailure() {
        headset.failUpdate = true;
        startUpdate();
        // The extra 2000 ms gives time for the one resend of the start before the update fails.
        MainHeadsetTest.idle(2000);
        assertEquals(2, headset.updateResult);
        assertEquals(2, starts()); // the start, then one resend by itself
        assertEquals("Upgrade failed!", status());
    }
}
