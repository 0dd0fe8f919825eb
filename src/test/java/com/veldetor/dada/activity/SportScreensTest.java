/*
 * Tests the screens of one sport session. SportInfoActivity shows live values read from static
 * SportFragment fields and refreshed on local broadcasts. SportfinishActivity shows a summary
 * built from intent extras and passes it on to SportShareActivity, which shows pictures, share
 * buttons and a map of the route. NATIVE graphics mode gives Robolectric real drawing, which the
 * pictures and the map need.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;
import com.veldetor.dada.fragment.SportFragment;
import com.veldetor.dada.view.RoundProgressBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The live details, the summary and the share screen of a session (the step goal is the default 5000). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportScreensTest {

    @After
    public void tearDown() {
        // The live screen reads these static fields, so they are put back after each test to keep
        // values from leaking into the next.
        SportFragment.steps = 0;
        SportFragment.distanceKm = 0;
        SportFragment.calories = 0;
        SportFragment.duration = "00:00:00";
        SportFragment.address = null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The ring's progress; the tests expect it as a percentage, e.g. 50 for half the goal.
     */
    private static float progress(android.app.Activity a) {
        return ((RoundProgressBar) a.findViewById(R.id.roundProgressBar)).getProgress();
    }

    /**
     * Extras for one finished session. locationString lists route points separated by '-', with
     * longitude then latitude joined by '='.
     */
    private static Bundle session() {
        Bundle b = new Bundle();
        b.putFloat("_distance_num", 1.825f);
        b.putInt("_steps", 2500);
        b.putInt("_calories", 70);
        b.putString("_time_content", "00:30:05");
        b.putString("locationString", "116.4=39.9-116.4=39.9003-116.4003=39.9006");
        b.putString("_Currenttime_date", "2024-05-01 08:00");
        return b;
    }

    @Test
    public void liveDetailsFollowTheSessionAndCompareTheDistanceInMetres() {
        SportFragment.steps = 2500;
        SportFragment.distanceKm = 1.825f;
        SportFragment.calories = 70;
        SportFragment.duration = "00:30:05";
        // Shown after the current_adr label.
        SportFragment.address = "1 Main St";
        SportInfoActivity info = Robolectric.buildActivity(SportInfoActivity.class).setup().get();
        assertEquals("2500", text(info, R.id.round_state_value_tv));
        assertEquals(info.getString(R.string.current_adr) + "1 Main St", text(info, R.id.location_description_text));

        // 1.825 km of the 3650 m that 5000 steps make
        info.findViewById(R.id.distance_ll).performClick();
        // 1825 m / 3650 m = 0.5, so 50 %: the 5000-step goal is turned into 3650 m, i.e. 0.73 m a
        // step.
        assertEquals(50f, progress(info), 0.01f);

        SportFragment.steps = 3000;
        SportFragment.duration = "00:30:06";
        // The screen re-reads the static fields when these broadcasts arrive; idling the main
        // looper delivers them.
        LocalBroadcastManager.getInstance(info).sendBroadcast(new Intent("com.action.mainactivity"));
        LocalBroadcastManager.getInstance(info).sendBroadcast(new Intent("com.action.steptime"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3000", text(info, R.id.step_count_tv));
        assertEquals("00:30:06", text(info, R.id.time_tv));

        info.findViewById(R.id.run_choose_iv).performClick();
        // The run_choose_iv button stores sport way 2.
        assertEquals(2, new PrefsStore(info, "veldetor_dada_saveUser").getSportWay());
    }

    @Test
    public void summaryShowsTheSessionAndHandsItToTheShareScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportfinishActivity.class).putExtras(session());
        SportfinishActivity finish = Robolectric.buildActivity(SportfinishActivity.class, intent).setup().get();
        assertEquals("2500", text(finish, R.id.step_count_tv));
        // The summary reads its values from the extras; the distance keeps its three decimals.
        assertEquals("1.825", text(finish, R.id.distance_tv));
        finish.findViewById(R.id.distance_ll).performClick();
        assertEquals(50f, progress(finish), 0.01f);
        finish.findViewById(R.id.round_info_ll).performClick(); // distance -> steps
        // 2500 of the 5000-step goal is also 50 %.
        assertEquals(50f, progress(finish), 0.01f);
        assertEquals("2500", text(finish, R.id.round_state_value_tv));

        finish.findViewById(R.id.shareId).performClick();
        Intent share = shadowOf(finish).getNextStartedActivity();
        assertEquals(SportShareActivity.class.getName(), share.getComponent().getClassName());
        // The route string is passed on to the share screen unchanged.
        assertEquals(session().getString("locationString"), share.getStringExtra("locationString"));
    }

    @Test
    public void shareScreenShowsAManTheMensPicturesAndSaysWhenAnAppIsMissing() {
        // Sex 1 is saved before the share screen is created, since the screen picks the men's
        // pictures from it.
        new PrefsStore(RuntimeEnvironment.getApplication(), "veldetor_dada_saveUser").setSex(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportShareActivity.class).putExtras(session());
        SportShareActivity share = Robolectric.buildActivity(SportShareActivity.class, intent).setup().get();
        ViewFlipper flipper = (ViewFlipper) share.findViewById(R.id.myViewFlipper);
        // Five pictures, the first built from calm_boy_pic1; next moves the flipper to the second.
        assertEquals(5, flipper.getChildCount());
        assertEquals(R.drawable.calm_boy_pic1,
                shadowOf(((ImageView) flipper.getChildAt(0)).getDrawable()).getCreatedFromResId());
        share.findViewById(R.id.mood_next_ib).performClick();
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals("2500", text(share, R.id.step_count_tv));

        // The sharetowechat button, with the app it needs not installed, only toasts
        // haveno_weixin; the share_dada_ll row stays hidden.
        share.findViewById(R.id.sharetowechat).performClick();
        assertEquals(share.getString(R.string.haveno_weixin), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, share.findViewById(R.id.share_dada_ll).getVisibility());
    }

    @Test
    public void shareMapFitsATwoPointRoute() {
        Bundle b = session();
        b.putString("locationString", "116.4=39.9-116.41=39.91");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportShareActivity.class).putExtras(b);
        SportShareActivity share = Robolectric.buildActivity(SportShareActivity.class, intent).setup().get();
        // Called by hand to fit the camera to the route. The centre of (39.9, 116.4) and (39.91,
        // 116.41) is (39.905, 116.405).
        share.onMapLoaded();
        LatLng target = ((MapView) share.findViewById(R.id.sport_share_map)).getMap().getCameraPosition().target;
        assertEquals(39.905, target.latitude, 0.01);
        assertEquals(116.405, target.longitude, 0.01);
    }
}
