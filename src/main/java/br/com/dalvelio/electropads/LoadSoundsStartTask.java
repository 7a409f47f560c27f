/*
 * Same behaviour as BackgroundStartTask, as a separate type used for kit loading.
 */
package br.com.dalvelio.electropads;

/** Shows the loading bar while a kit's sounds load. */
public class LoadSoundsStartTask extends BackgroundStartTask {
	LoadSoundsStartTask(ElectroPadsActivity activity) {
		super(activity);
	}
}
