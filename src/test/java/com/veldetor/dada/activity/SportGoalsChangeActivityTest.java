/*
 * Tests SportGoalsChangeActivity: three preset tiers, and dialogs for typing a steps or a calories
 * goal. Every change must show on screen and be saved to the preferences store. @Before builds a
 * new activity and a store on the same file for each test.
 */
package com.veldetor.dada.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.db.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Changing the goals: three tiers, or a typed steps or calories goal. */
@RunWith(RobolectricTestRunner.class)
public class SportGoalsChangeActivityTest {

    private SportGoalsChangeActivity activity;
    private PrefsStore prefs;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(SportGoalsChangeActivity.class);
        // Same file name as the activity uses, so reads here see what the activity saved.
        prefs = new PrefsStore(activity, "veldetor_dada_saveUser");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTierShowsAndSavesItsGoals() {
        // Each row is {view id, steps, calories}. Calories are steps × 0.028: 7000 gives 196,
        // 10000 gives 280 and 15000 gives 420.
        int[][] tiers = {{R.id.telId1, 7000, 196}, {R.id.telId2, 10000, 280}, {R.id.telId3, 15000, 420}};
        for (int[] t : tiers) {
            activity.findViewById(t[0]).performClick();
            assertEquals(String.valueOf(t[1]), text(R.id.goals_steps_tv));
            assertEquals(String.valueOf(t[2]), text(R.id.goals_caloric_tv));
            assertEquals(t[1], prefs.getGoalSteps());
            assertEquals(t[2], prefs.getGoalCaloric());
        }
    }

    /**
     * Clicks the row, types into the dialog's data_input field and confirms. Idling runs any work
     * the confirm posted. Returns the dialog so its title can be checked.
     */
    private AlertDialog typeInRow(int row, String value) {
        activity.findViewById(row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.data_input)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void typedStepsGoalDerivesCalories() {
        AlertDialog dialog = typeInRow(R.id.goal_steps_rl, "8000");
        assertEquals(activity.getString(R.string.steps), shadowOf(dialog).getTitle().toString());
        assertEquals(8000, prefs.getGoalSteps());
        // A typed steps goal derives calories at the tier rate: 8000 × 0.028 = 224.
        assertEquals(224, prefs.getGoalCaloric());
        assertEquals("224", text(R.id.goals_caloric_tv));
    }

    @Test
    public void typedCaloriesGoalLeavesSteps() {
        // Picks tier 2 first, so the steps goal is known to be 10000 before calories are typed.
        activity.findViewById(R.id.telId2).performClick();
        AlertDialog dialog = typeInRow(R.id.goal_caloric_rl, "300");
        assertEquals(activity.getString(R.string.caloric), shadowOf(dialog).getTitle().toString());
        assertEquals(10000, prefs.getGoalSteps());
        assertEquals(300, prefs.getGoalCaloric());
    }

    @Test
    public void emptyEntryChangesNothingAndSaysSo() {
        // Tier 1 sets 7000; an empty entry must keep that and show the input_error toast.
        activity.findViewById(R.id.telId1).performClick();
        typeInRow(R.id.goal_steps_rl, "");
        assertEquals(7000, prefs.getGoalSteps());
        assertEquals(activity.getString(R.string.input_error), ShadowToast.getTextOfLatestToast());
    }
}
