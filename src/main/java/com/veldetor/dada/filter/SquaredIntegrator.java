package com.veldetor.dada.filter;

// accumulates the square of each sample divided by the time in seconds
// elapsed since the previous sample
public class SquaredIntegrator  {
	/**
	 * Timestamps are in nanoseconds, so each interval is converted to seconds before dividing.
	 */
	private static final double NANOS_PER_SECOND = Math.pow(10, 9);
	private double total;
	private long lastTime;
	
	public SquaredIntegrator() {
		reset();
	}

	/**
	 * Only the total is cleared. lastTime is kept, so the next sample still measures its interval
	 * from the last one seen.
	 */
	public void reset() {
		total = 0.0;
	}

	public void addSample(long time, double value) {
		// A lastTime of 0 means no sample has been seen yet. The first sample only sets the time
		// and adds nothing.
		if (lastTime == 0) {
			// first invocation with zero time
			lastTime = time;
		}
		else {
			// For example, value 2 with samples 0.5 s apart adds 4 / 0.5 = 8.
			total += (value * value) / ((time - lastTime) / NANOS_PER_SECOND);
			lastTime = time;
		}
	}
	
	public double getTotal() {
		return total;
	}

}
