/*
 * Drives WalkingService under Robolectric and reads the outcome off platform shadows: the sensor
 * listeners registered, whether its wakeLock field is held, and the open GPS location requests.
 * setUp creates the service with an accelerometer present. Each test then either sends broadcasts
 * through send, which runs the main looper so receivers have acted before anything is asserted, or
 * calls the service's lifecycle methods directly.
 */
package com.veldetor.dada.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.veldetor.dada.application.DadaApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** The walking service's rules: the phone counts only without the headset, and keeps awake with the screen off. */
@RunWith(RobolectricTestRunner.class)
public class WalkingServiceTest {

    private Application app;
    private SensorManager sensors;
    private WalkingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Gives the shadow SensorManager an accelerometer for the service to find when it starts
        // counting.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        service = Robolectric.buildService(WalkingService.class).create().get();
    }

    private void send(Intent intent, boolean local) {
        if (local) {
            LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        } else {
            app.sendBroadcast(intent);
        }
        // LocalBroadcastManager and system broadcasts both reach their receivers through the main
        // looper, so asserting without this idle would see the state from before delivery.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        // The tests treat command 2 on this action as a start; it goes out as a local broadcast,
        // not a system one.
        send(new Intent("com.action.walkingservice").putExtra("com.zwm.cmd", 2), true);
    }

    @Test
    public void withTheHeadsetConnectedThePhoneDoesNotCount() {
        ((DadaApplication) app).setReady(true);
        start();
        assertEquals(0, shadowOf(sensors).getListeners().size());
        ((DadaApplication) app).setReady(false);
        // The count is exactly one after this second start only because the earlier start, made
        // while ready, registered no listener.
        start();
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void screenOffHoldsTheWakeLockOnlyWhileCounting() {
        // A screen-off that comes before any start must leave the lock released.
        send(new Intent(Intent.ACTION_SCREEN_OFF), false);
        assertFalse(service.wakeLock.isHeld());
        start();
        send(new Intent(Intent.ACTION_SCREEN_OFF), false);
        assertTrue(service.wakeLock.isHeld());
        send(new Intent(Intent.ACTION_SCREEN_ON), false);
        assertFalse(service.wakeLock.isHeld());
    }

    @Test
    public void destroyStopsTheLocationUpdates() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        service.onStartCommand(new Intent("com.zwm.sport.action.start"), 0, 1);
        // The check is for exactly one request, so a start that registered twice fails as well.
        assertEquals(1, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        service.onDestroy();
        assertEquals(0, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }
}
