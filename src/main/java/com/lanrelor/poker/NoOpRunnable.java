/*
 * Holds an activity, an index and a label but does nothing when run, since run has an empty body.
 */
package com.lanrelor.poker;

final class NoOpRunnable implements Runnable {

	final AdsActivity activity;
	private final int index;

	private final String label;

	NoOpRunnable(AdsActivity activity, int index, String label) {
		this.activity = activity;
		this.index = index;
		this.label = label;
	}

	@Override
	public final void run() {
	}
}
