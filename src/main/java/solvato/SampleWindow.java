/*
 * Keeps a fixed-size ring buffer of the latest samples and computes plain, trimmed and harmonic
 * means over every slot, after clamping sudden jumps. Slots start at 0, and clear and reset zero
 * them again. Until the window has filled, mean and trimmedMean include those zeros, while the
 * harmonic means skip them.
 */
package solvato;

import java.util.Arrays;

public class SampleWindow {
	private int windowSize;

	private double[] samples;
	private int nextIndex = 0;
	
	private int trim = 1;

	private int maxJump = 5;
	
	private double last = -1;

	public SampleWindow(int windowSize) {
		this.windowSize = windowSize;
		this.samples = new double[windowSize];
		clear();
	}
	
	// overwrite to react on reset event
	public void onReset() {
	}

	public void addSample(double sample) {
		// A sample more than maxJump away from the previous one is replaced by it, e.g. last 10
		// then 17 stores 10. A negative last turns the check off, as it is right after clear.
		if( this.last>=0 && Math.abs(sample-this.last)>this.maxJump ) {
			sample = this.last;
		}
		this.last = sample;
		
		this.samples[nextIndex] = sample;
		nextIndex = (nextIndex + 1) % windowSize;
	}
	
	public double mean() {
		double mean = 0;
		for (double sample : samples)
			mean += sample;
		mean /= windowSize;

		return mean;
	}

	public double trimmedMean() {
		double[] samples = this.samples.clone();
		Arrays.sort(samples);
		
		int N= 0;
		double sum= 0;
		
		// On the sorted copy, trim values are dropped at each end; with windowSize 2 none remain,
		// and 0/0 gives NaN.
		for (int i= trim; i<windowSize-trim; i++) {
			sum += samples[i];
			N += 1;
		}
		
		return sum/N;
	}	

	public double trimmedHarmonicMean() {
		double[] samples = this.samples.clone();
		Arrays.sort(samples);
		
		double sum= 0;
		int N= 0;
		
		for (int i= trim; i<windowSize-trim; i++) {
			double f = samples[i];
			if (f != 0.0) {
				sum += 1.0/f;
				N += 1;
			}
		}
		
		return N/sum;
	}	
	
	
	public double harmonicMean() {
		double sum= 0;
		int N= 0;
		
		for (double f : samples) {
			if (f != 0.0) {
				sum += 1.0/f;
				N += 1;
			}
		}
		
		return N/sum;
	}

	public void clear() {
		for (int i = 0; i < windowSize; i++)
			this.samples[i] = 0;
		this.last = -1;
	}
	
	// full reset
	public void reset() {
		this.clear();
		this.onReset();
	}
}
