package com.veldetor.dada.filter;

import java.util.LinkedList;
import java.util.Queue;

// takes samples with nanosecond time value and a weight value
public class SlidingWindowAverage {
	private double weightedSum;
	private long NANOS_PER_SECOND = (long) Math.pow(10, 9);
	private long windowNanos; // length of the window in nanoseconds
	private Queue samples; // samples are destroyed, oldest first
	
	private long lastTime;
	private long totalDuration;
	private double average;

	public SlidingWindowAverage(double windowSeconds) {
		windowNanos = (long) (NANOS_PER_SECOND * windowSeconds);
		samples = new LinkedList<Sample>();
		// This zero-duration, zero-value sample keeps the queue non-empty. The trim loop cannot
		// poll past it, because totalDuration never exceeds the window once only it remains.
		samples.offer(new Sample(this, 0, 0));
		lastTime = 0;
		totalDuration = 0;
		average = 0;
	}
	
	public double getAverage() {
		return average;
	}

	public void addSample(long time, double value) {
		if (lastTime == 0) {
			// first invocation with zero time
			lastTime = time;
		}
		else { // not first invocation
			// remove old samples
			while (totalDuration > windowNanos) {
				// Old samples are trimmed before the new one is added. The window can therefore
				// span up to windowNanos plus the newest interval.
				Sample sample = (Sample)samples.poll();
				weightedSum -= sample.value * sample.duration;
				totalDuration -= sample.duration;
			}
			// insert new value at back
			long duration = time - lastTime;
			if (samples.offer(new Sample(this, duration, value))) {
				weightedSum += duration * value;
				totalDuration += duration;
				// The average is weighted by time. For example, 2 for 1 s then 4 for 3 s gives (2
				// + 12) / 4 = 3.5.
				average = weightedSum / totalDuration;
			}
			else {
				// LinkedList.offer always returns true, so this branch is not reached with the
				// queue built here.
				throw new RuntimeException("value not inserted");
			}
			lastTime = time;
		}
	}
}
