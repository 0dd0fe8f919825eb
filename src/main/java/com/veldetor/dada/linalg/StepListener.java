package com.veldetor.dada.linalg;

/**
 * Receives a signal when a step is detected.
 */
public interface StepListener {

    /**
     * Method called when a step is detected.
     * @param event data about the detected step
     */
    public void onStep(StepEvent event);

}
