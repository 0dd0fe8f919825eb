/*
 * Reacts to the end of each scale animation on the owner's countdownText by reading the text then
 * shown, and works directly on the HealthyFragment's views, animations and timers; text other than
 * "3", "2" or "1" leaves everything unchanged.
 */
package com.veldetor.dada.fragment;

import android.view.animation.Animation;

import com.veldetor.dada.view.VisualizerView;

/**
 * At the end of each scale animation, fades out "3" or "2", and at "1" starts the measurement.
 */
class CountdownAnimationListener extends BaseAnimationListener {
    final HealthyFragment owner;

    CountdownAnimationListener(HealthyFragment owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String text = this.owner.countdownText.getText().toString();
        if (text.equals("3")) {
            this.owner.countdownText.startAnimation(this.owner.alphaAnimation);
        } else if (text.equals("2")) {
            this.owner.countdownText.startAnimation(this.owner.alphaAnimation);
        } else if (text.equals("1")) {
            // The popup may be null or already closed; the measurement starts either way.
            if (this.owner.countdownPopup != null && this.owner.countdownPopup.isShowing()) {
                this.owner.countdownPopup.dismiss();
            }
            this.owner.progress = 0.0f;
            this.owner.cancelTimers();
            this.owner.startTimers();
            // Checked first so a wave animation that is already running is not started again.
            if (!this.owner.waveAnimation.isRunning()) {
                this.owner.waveAnimation.start();
            }
            VisualizerView.drawEnabled = true;
        }
    }
}
