/*
 * A single-method callback with no arguments, so implementers must re-read any state they need.
 */
package br.com.dalvelio.electropads;

/** Told when RecordVoiceActivity has saved or reset a pad's recording. */
public interface RecordCallback {
	void onRecordingSaved();
}
