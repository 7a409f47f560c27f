/*
 * Keeps one list of 15 PadSound slots per group, filled by loadGroup from the SoundBank, which
 * must be set first or loading does nothing. selectGroup and changeKit update the current group
 * and RecordingStore, then ask the listener to redraw or reload. stop silences every group and
 * redraws. The constructor registers this controller on the PadsScreen.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.audio.sound.Sound;

import java.util.ArrayList;
import java.util.List;

/** The sounds of groups A, B and C, the current group and its kit. */
public class PadController {
	static final int PADS = 15;

	final PadsScreen game;
	final GameListener listener;
	final ElectroPadsActivity activity;
	SoundBank soundBank;
	/**
	 * loadGroup replaces these lists whole; they may hold null where a sound failed to load.
	 */
	List<PadSound> groupA = new ArrayList<PadSound>(), groupB = new ArrayList<PadSound>(), groupC = new ArrayList<PadSound>();
	int currentGroup = 1;

	PadController(PadsScreen game, GameListener listener, ElectroPadsActivity activity) {
		this.game = game;
		this.listener = listener;
		this.activity = activity;
		game.controller = this;
	}

	PadSound sound(int group, int pad) {
		// Any group other than 1 or 2 maps to group C; a pad past the end of the list gives null,
		// as happens before loading.
		List<PadSound> sounds = group == 1 ? groupA : group == 2 ? groupB : groupC;
		return pad < sounds.size() ? sounds.get(pad) : null;
	}

	/** The sound of a kit's pad: a recorded sample, else the user kit's chosen sound or the kit's own. */
	static String soundName(int kit, int pad) {
		// Example: kit 3, pad 12 gives K312.ogg unless a recorded path is stored for that pad.
		String name = kit == Preferences.KIT_USER ? Preferences.getKitUserPadFile(pad) : "K" + kit + pad + ".ogg";
		String recorded = RecordingStore.getUserSamplePath(kit, pad);
		return recorded.equals("") ? name : recorded;
	}

	/** Loads the sounds of a group's kit into a fresh list. */
	void loadGroup(int group) {
		// Read once into a local so that the whole loop uses the same bank.
		SoundBank bank = soundBank;
		if (bank == null) return;
		int kit = RecordingStore.getKit(group);
		List<PadSound> sounds = new ArrayList<PadSound>();
		for (int pad = 0; pad < PADS; pad++) {
			Sound sound = bank.load(soundName(kit, pad));
			sounds.add(sound == null ? null : new PadSound(sound));
		}
		if (group == 1) groupA = sounds;
		else if (group == 2) groupB = sounds;
		else groupC = sounds;
	}

	void selectGroup(int group) {
		currentGroup = group;
		game.showGroup(group);
		listener.showKit(RecordingStore.getBackground(group));
	}

	/** Gives the current group another kit and loads its sounds. */
	void changeKit(int kit) {
		RecordingStore.setKit(currentGroup, kit);
		listener.loadSounds(new String[] { String.valueOf(currentGroup) });
	}

	/** Stops every pad's sound. */
	void stop() {
		for (List<PadSound> sounds : new List[] { groupA, groupB, groupC }) {
			for (PadSound sound : sounds) {
				if (sound != null) sound.stop();
			}
		}
		game.showGroup(currentGroup);
	}
}
