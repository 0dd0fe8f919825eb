/*
 * Robolectric tests of a walk on Main's sport tab. setUp adds an accelerometer, creates one
 * WalkingService and routes bindService to its binder, then opens the tab. click and confirmDialog
 * hand every queued startService intent to that same instance. walk and fix feed sensor samples
 * and GPS fixes while the looper clock runs. The tests read SportFragment's static totals, its
 * trackPoints and aMap, and the rows saved through SportDbHelper; tearDown clears the statics.
 */
package com.veldetor.dada.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.veldetor.dada.R;
import com.veldetor.dada.activity.Main;
import com.veldetor.dada.activity.SportfinishActivity;
import com.veldetor.dada.db.SportDbHelper;
import com.veldetor.dada.model.SportRecord;
import com.veldetor.dada.services.WalkingService;
import com.veldetor.dada.util.ByteUtils;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * A walk on the sport tab of Main. The test plays the host: it runs the walking service that the tab starts and
 * binds, and feeds accelerometer samples and GPS fixes. The services package is instrumented so that the session
 * clock (System.currentTimeMillis) follows the host's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.veldetor.dada.services")
public class SportSessionTest {

    /**
     * 0.0003 degrees of latitude at roughly 111 km per degree comes to about 33.3 m.
     */
    private static final double LAT = 39.9, LNG = 116.4, STEP = 0.0003; // about 33 m north per fix

    private Application app;
    private SensorManager sensors;
    private Sensor accel;
    private LocationManager locations;
    private WalkingService service;
    private ActivityController<Main> controller;
    private Main main;
    private SportFragment sport;
    /**
     * Sensor timestamps in nanoseconds; each sample adds 50 ms.
     */
    private long sensorTime = 1000000000L;
    /**
     * Counts fixes, so that each new fix is stamped 20 s after the previous one.
     */
    private int fixes;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accel);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The service is created directly, and its binder is returned for any bind to that
        // component, so the fragment binds this very instance.
        service = Robolectric.buildService(WalkingService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WalkingService.class), service.onBind(null));
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        main.findViewById(R.id.sport_rb).performClick();
        idle();
        sport = (SportFragment) main.getFragmentManager().findFragmentByTag("SportFragmentTag");
    }

    /** The totals are static: a session left running would show in later tests. */
    @After
    public void tearDown() {
        SportFragment.sportRunning = false;
        SportFragment.steps = 0;
        SportFragment.distanceKm = 0;
        SportFragment.distanceMeters = 0;
        SportFragment.calories = 0;
        SportFragment.duration = "00:00:00";
        SportFragment.address = null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The host hands each startService of the walking service to it. */
    private void deliverServiceCommands() {
        // Drains every queued startService intent. Only WalkingService intents are delivered,
        // always with startId 1; others are dropped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (WalkingService.class.getName().equals(i.getComponent().getClassName())) {
                service.onStartCommand(i, 0, 1);
            }
        }
        idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
        deliverServiceCommands();
    }

    /** Walks at one step a second, the phone sampling at 20 Hz, while the clock runs. */
    private void walk(int seconds) {
        for (int k = 0; k < seconds * 20; k++, sensorTime += 50000000L) {
            // z swings 9.81 ± 3 with a period of 20 samples, or 1 s, giving one peak and one
            // counted step a second.
            float z = (float) (9.81 + 3 * Math.sin(2 * Math.PI * k / 20.0));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
                    .setValues(new float[] {0.3f, 0.2f, z}).setTimestamp(sensorTime).build());
        }
        // The extra millisecond lets work due exactly at the end of the walk run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 1));
    }

    /** A GPS fix n*33 m north of the start, 20 s after the previous one. */
    private void fix(int n) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(LAT + n * STEP);
        l.setLongitude(LNG);
        l.setAccuracy(5);
        // Wall time and elapsed-realtime both advance 20 s per fix, so the two clocks agree.
        l.setTime(1000000L + fixes * 20000L);
        l.setElapsedRealtimeNanos(1000000000L + fixes * 20000000000L);
        fixes++;
        shadowOf(locations).simulateLocation(l);
        idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        deliverServiceCommands();
    }

    @Test
    public void walkCountsStepsMeasuresTheTrackAndSavesTheSession() {
        click(R.id.start_sport_IButton);
        assertTrue(SportFragment.sportRunning);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sporting_llayout).getVisibility());

        walk(12);
        assertEquals("12", text(R.id.tv_main_step_count));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("00:01:12", text(R.id.main_time_tv));

        double metres = 0;
        for (int n = 0; n < 4; n++) {
            fix(n);
            if (n > 0) {
                metres += AMapUtils.calculateLineDistance(new LatLng(LAT + (n - 1) * STEP, LNG), new LatLng(LAT + n * STEP, LNG));
            }
        }
        // Rounds to hundredths of a km: about 100 m over three legs gives metres/10 ≈ 10.0, which
        // rounds to 10, and 10/100 = 0.1.
        float km = (float) Math.round(metres / 10) / 100;
        assertEquals(0.1f, km, 0); // rounding each fix's running total instead would give 0.09
        assertEquals(String.valueOf(km), text(R.id.distance_tv));
        // 60 kg walking for 1 minute: 60 * 1 * 0.1
        assertEquals("6", text(R.id.main_calories_tv));

        // below the goal of 5000 steps finishing asks first
        click(R.id.sport_finish_iButton);
        // Confirming the dialog ends the session and saves the row.
        confirmDialog();
        assertFalse(SportFragment.sportRunning);

        // Queries by today's date, so exactly one row means only this session was saved.
        List<SportRecord> rows = new SportDbHelper(app).querySportByDate(ByteUtils.getCurrentDate());
        assertEquals(1, rows.size());
        SportRecord row = rows.get(0);
        assertEquals(12, row.getSteps());
        assertEquals(km, row.getDistance(), 1e-6);
        assertEquals(6, row.getCalories());
        // At least 72 s: 12 s of walking plus 60 s of idle time, with the finish steps possibly
        // adding more.
        assertTrue(row.getDuration() >= 72);
        assertEquals(ByteUtils.getCurrentWeek(), row.getWeek());
        assertEquals(5000, row.getGoal());
        // The route is "lng=lat" pairs joined by "-", one pair per fix in order, written with
        // Java's default double-to-string.
        assertEquals(LNG + "=" + LAT + "-" + LNG + "=" + (LAT + STEP) + "-" + LNG + "=" + (LAT + 2 * STEP) + "-"
                + LNG + "=" + (LAT + 3 * STEP), row.getRoute());

        // The fragment reuses one Intent for the summary and then for stopService; the host here keeps that very
        // object (a device copies it at once), so only its extras tell the summary.
        Intent summary = new Intent(shadowOf(main).getNextStartedActivity()).setClass(app, SportfinishActivity.class);
        // The steps extra must be present on the summary intent.
        assertEquals(12, summary.getIntExtra("_steps", 0));
        SportfinishActivity finish = Robolectric.buildActivity(SportfinishActivity.class, summary).setup().get();
        assertEquals("12", ((TextView) finish.findViewById(R.id.step_count_tv)).getText().toString());
        assertEquals(String.valueOf(km), ((TextView) finish.findViewById(R.id.distance_tv)).getText().toString());
        assertEquals("6", ((TextView) finish.findViewById(R.id.calories_tv)).getText().toString());
        String[] time = ((TextView) finish.findViewById(R.id.time_tv)).getText().toString().split(":");
        // The H:M:S text on the summary, turned back into seconds, must equal the stored duration.
        assertEquals(row.getDuration(), Integer.parseInt(time[0]) * 3600 + Integer.parseInt(time[1]) * 60 + Integer.parseInt(time[2]));
    }

    @Test
    public void pauseStopsCountingAndTrackingUntilContinue() {
        click(R.id.start_sport_IButton);
        walk(5);
        // The fix taken before the pause is the only track point the pause keeps.
        fix(0);
        click(R.id.sport_pause_iButton);
        assertEquals(main.getString(R.string.continu), text(R.id.sport_pause_iButton));
        walk(5);
        fix(1);
        // While paused, steps, track points and the timer all stand still: 5 steps, 1 point, 5 s.
        assertEquals("5", text(R.id.tv_main_step_count));
        assertEquals(1, sport.trackPoints.size());
        assertEquals("00:00:05", text(R.id.main_time_tv));

        click(R.id.sport_pause_iButton);
        assertEquals(main.getString(R.string.pause), text(R.id.sport_pause_iButton));
        walk(5);
        assertEquals("00:00:10", text(R.id.main_time_tv));
        fix(2);
        // After continuing, another 5 s of walking and fix 2 bring the totals to 10 steps, 10 s
        // and 2 points.
        assertEquals("10", text(R.id.tv_main_step_count));
        assertEquals(2, sport.trackPoints.size());
    }

    @Test
    public void withGpsOffStartOffersTheLocationSettings() {
        // With the GPS provider off, start must not begin a session.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(R.id.start_sport_IButton);
        assertFalse(SportFragment.sportRunning);
        confirmDialog();
        // Confirming the dialog opens the system location-settings screen.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aSessionOfOneStepIsNotSaved() {
        click(R.id.start_sport_IButton);
        // Finishing with no walking goes through the below-goal confirm and ends with a toast and
        // no saved row.
        click(R.id.sport_finish_iButton);
        confirmDialog();
        assertEquals(main.getString(R.string.sport_istoo_litter), ShadowToast.getTextOfLatestToast());
        assertTrue(new SportDbHelper(app).querySportByDate(ByteUtils.getCurrentDate()).isEmpty());
    }

    @Test
    public void afterRotationTheRouteGoesOnTheShownMap() {
        // recreate stands in for rotation: the same fragment instance must survive, and its aMap
        // must be the map of the new MapView, so the route is drawn on the map that is shown.
        controller.recreate();
        main = controller.get();
        idle();
        assertSame(sport, main.getFragmentManager().findFragmentByTag("SportFragmentTag"));
        assertSame(((MapView) main.findViewById(R.id.map)).getMap(), sport.aMap);
    }
}
