/*
 * Keeps user settings and profile values in a private SharedPreferences file whose name the caller
 * passes in, with one key per value. Every setter writes through the single editor made in the
 * constructor and commits at once. Every getter supplies its own default for a key that was never
 * written, so reads work on a fresh install.
 */
package com.veldetor.dada.db;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public PrefsStore(Context paramContext, String paramString) {
        this.prefs = paramContext.getSharedPreferences(paramString, Context.MODE_PRIVATE);
        // One editor serves every setter. Each setter commits right after its put, so no pending
        // change is carried into the next call.
        this.editor = this.prefs.edit();
    }

    public String getHeadsetMac() {
        // Returns null until setHeadsetMac has stored a value, unlike getHeadsetName, whose
        // default is the empty string.
        return this.prefs.getString("headset_macaddr", null);
    }

    public void setSportWay(int paramInt) {
        this.editor.putInt("issport_way", paramInt);
        // commit writes synchronously, so the value is stored before the setter returns.
        this.editor.commit();
    }

    public void setHeadsetMac(String paramString) {
        this.editor.putString("headset_macaddr", paramString);
        this.editor.commit();
    }

    public void setFirstRun(boolean paramBoolean) {
        this.editor.putBoolean("isFirst", paramBoolean);
        this.editor.commit();
    }

    public String getHeadsetName() {
        return this.prefs.getString("headset_devicename", "");
    }

    public void setGoalSteps(int paramInt) {
        this.editor.putInt("Goal_steps", paramInt);
        this.editor.commit();
    }

    public void setHeadsetName(String paramString) {
        this.editor.putString("headset_devicename", paramString);
        this.editor.commit();
    }

    public void setEcgGuideFirst(boolean paramBoolean) {
        this.editor.putBoolean("ecg_guide_isfirst", paramBoolean);
        this.editor.commit();
    }

    public int getSportWay() {
        // Reads 1 when no sport way has been stored yet.
        return this.prefs.getInt("issport_way", 1);
    }

    public void setGoalCaloric(int paramInt) {
        this.editor.putInt("Goal_caloric", paramInt);
        this.editor.commit();
    }

    public void setHeight(String paramString) {
        // Height, weight and age are kept as strings, not numbers, under their own keys.
        this.editor.putString("my_height", paramString);
        this.editor.commit();
    }

    public int getGoalSteps() {
        // The goal defaults are 5000 steps here and 100 calories in getGoalCaloric.
        return this.prefs.getInt("Goal_steps", 5000);
    }

    public void setSex(int paramInt) {
        this.editor.putInt("my_sex", paramInt);
        this.editor.commit();
    }

    public void setWeight(String paramString) {
        this.editor.putString("my_weight", paramString);
        this.editor.commit();
    }

    public int getGoalCaloric() {
        return this.prefs.getInt("Goal_caloric", 100);
    }

    public void setAge(String paramString) {
        this.editor.putString("my_age", paramString);
        this.editor.commit();
    }

    public boolean isFirstRun() {
        // Both first-run flags read true until a setter stores false.
        return this.prefs.getBoolean("isFirst", true);
    }

    public int getSex() {
        return this.prefs.getInt("my_sex", 1);
    }

    /**
     * Until the wizard has run, height, weight and age read as its defaults for a man (the default
     * sex): "1.7", "60.0" and "24", so callers can parse them.
     */
    public String getHeight() {
        return this.prefs.getString("my_height", "1.7");
    }

    public String getWeight() {
        return this.prefs.getString("my_weight", "60.0");
    }

    public String getAge() {
        return this.prefs.getString("my_age", "24");
    }

    public boolean isEcgGuideFirst() {
        return this.prefs.getBoolean("ecg_guide_isfirst", true);
    }
}
