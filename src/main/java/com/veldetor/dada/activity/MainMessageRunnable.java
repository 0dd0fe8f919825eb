/*
 * Runnable that posts message 2 to Main's handler only when that handler exists.
 */
package com.veldetor.dada.activity;

class MainMessageRunnable implements Runnable {
    final Main activity;

    MainMessageRunnable(Main main) {
        this.activity = main;
    }

    public void run() {
        if (this.activity.handler != null)
            this.activity.handler.sendEmptyMessage(2);
    }
}
