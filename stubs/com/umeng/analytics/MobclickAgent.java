/*
 * Stand-in for the Umeng analytics SDK (an outside usage-statistics service that can't be had here).
 * It keeps the pages and screens that were reported, on this device only, and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    /** Every report, in order, as "resume:Name", "pause:Name", "pageStart:Name" or "pageEnd:Name". */
    public static final List<String> events = new ArrayList<String>();

    public static void onResume(Context context) {
        events.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        events.add("pause:" + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        events.add("pageStart:" + page);
    }

    public static void onPageEnd(String page) {
        events.add("pageEnd:" + page);
    }
}
