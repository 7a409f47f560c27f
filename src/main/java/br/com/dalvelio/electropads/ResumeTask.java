/*
 * Adds no behaviour to BackgroundTask; all its work is inherited.
 */
package br.com.dalvelio.electropads;

/** Loads the sounds again after the screen was stopped. */
public class ResumeTask extends BackgroundTask {
	ResumeTask(ElectroPadsActivity activity) {
		super(activity);
	}
}
