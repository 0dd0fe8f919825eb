/*
 * One queued entry of a SlidingWindowAverage: a value and how long it lasted.
 */
package com.veldetor.dada.filter;

class Sample {
	final SlidingWindowAverage owner;
	long duration;
	double value;
	Sample(SlidingWindowAverage owner, long duration, double value) {
		this.owner = owner;
		this.duration = duration;
		this.value = value;
	}
}
