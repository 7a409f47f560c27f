/*
 * Adds nothing to BackgroundStartTask; every behaviour is inherited.
 */
package br.com.dalvelio.electropads;

/** Shows the loading bar while the sounds load again after the screen was stopped. */
public class ResumeStartTask extends BackgroundStartTask {
	ResumeStartTask(ElectroPadsActivity activity) {
		super(activity);
	}
}
