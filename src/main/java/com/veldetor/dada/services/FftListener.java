/*
 * Callback through which VisualizerListener passes each captured FFT byte array.
 */
package com.veldetor.dada.services;

public interface FftListener {
	void onFftData(byte[] fft);
}
