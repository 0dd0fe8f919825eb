/*
 * Implemented by the host screen: each sport call marks one step of a session, and onResult ends
 * an ECG measurement.
 */
package com.veldetor.listener;

/** What the tab fragments ask of the screen that hosts them: the ECG result and the sport session's step link. */
public interface MonitorListener {

    /** A measurement ended; csv holds the ECG samples that were kept. */
    void onResult(String csv);

    void onSportStart();

    void onSportPause();

    void onSportResume();

    void onSportFinish();
}
