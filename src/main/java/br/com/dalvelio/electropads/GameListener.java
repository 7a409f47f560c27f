/*
 * Callbacks through which PadsScreen, PadController and Pad reach the activity: loading sounds,
 * switching kits and backgrounds, opening other screens, and recording and replaying pad events.
 */
package br.com.dalvelio.electropads;

/** What the pads screen, its controller and recorder ask of the activity. */
public interface GameListener {
	void startBackgroundWork();

	void closeActivity();

	/** A pad event to record: group (1 to 3), pad number and function (1 play, 2 loop, 3 stop). */
	void onPadEvent(int pad, int padNumber, int recordingVolume);

	/** A pad was touched: group (1 to 3), pad number and function (1 play, 2 loop, 3 stop). */
	void onPadTouched(int pad, int padNumber, int function);

	void createMenu();

	/** Shows the current group's next background. */
	void cycleGroup();

	void showKitDialog();

	/** Shows a background. */
	void showKit(int pad);

	void openRecords();

	/** Loads the sounds of the groups given ("1" to "3"). */
	void loadSounds(String[] info);

	void onKitChanged(int kit);

	void openRecordVoice(int pad);

	void startPlayback();

	void stopPlayback();

	/**
	 * Also picks the voice pads' tile and decides whether the play button stops playback or opens
	 * the records.
	 */
	boolean isPlaying();

	void startRecording();

	void stopAll();
}
