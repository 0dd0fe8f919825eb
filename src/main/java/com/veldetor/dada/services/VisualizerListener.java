/*
 * Forwards the FFT captures that DadaService.setupVisualizer subscribes to on to the service's
 * current fftListener, dropping them when none is set. Waveform captures are ignored.
 */
package com.veldetor.dada.services;

import android.media.audiofx.Visualizer;

class VisualizerListener implements Visualizer.OnDataCaptureListener {
		final DadaService service;

		VisualizerListener(DadaService service) {
			this.service = service;
		}

		@Override
		public void onFftDataCapture(Visualizer visualizer, byte[] fft,
				int samplingRate) {
			if(service.fftListener != null){
				service.fftListener.onFftData(fft);
			}
		}

		@Override
		public void onWaveFormDataCapture(Visualizer visualizer,
				byte[] waveform, int samplingRate) {
		}
	}
