package br.com.dalvelio.electropads;

import org.anddev.andengine.d.e.b;
import org.anddev.andengine.f.a.a;
import org.anddev.andengine.opengl.c.b.c;

import java.util.ArrayList;
import java.util.List;

/**
 * The pads screen: the group's background, a header with the logo, 15 pads in three rows of
 * five, and a side bar with the group (A, B, C), kit, background, voice, record, play, stop-loop
 * and menu buttons.
 */
public class PadsScreen {
	static final int GROUP_A = 0, GROUP_B = 1, GROUP_C = 2, KIT = 3, BACKGROUND = 4, VOICE = 5, RECORD = 6, PLAY = 7, STOP_LOOP = 8, MENU = 9;

	final GameListener listener;
	final List<org.anddev.andengine.d.a> entities = new ArrayList<org.anddev.andengine.d.a>();
	final List<b> buttons = new ArrayList<b>();
	final List pads = new ArrayList();
	final b background, kitButton, voiceButton, recordButton, playButton;
	final b[] groupButtons = new b[3];
	PadController controller;
	boolean voiceMode;

	public PadsScreen(float width, float height, float density, GameTextures sprites, GameListener listener, int adWidth, int adHeight) {
		this.listener = listener;
		float headerHeight = height * 0.12f;
		float bottom = height - adHeight * density;
		float sideWidth = width * 0.24f;
		float sideX = width - sideWidth;

		background = new b(0, 0, width, height, sprites.backgrounds);
		entities.add(background);
		entities.add(new org.anddev.andengine.d.e.a(0, 0, width, headerHeight, sprites.header));
		entities.add(new org.anddev.andengine.d.e.a(headerHeight * 0.2f, headerHeight * 0.1f, headerHeight * 3.2f, headerHeight * 0.8f, sprites.logo));
		entities.add(new org.anddev.andengine.d.e.a(sideX, headerHeight, sideWidth, bottom - headerHeight, sprites.sidebar));

		// pads: three rows of five in the area left of the side bar
		float cell = Math.min(sideX / 5, (bottom - headerHeight) / 3);
		float margin = cell * 0.06f;
		float left = (sideX - cell * 5) / 2;
		float top = headerHeight + (bottom - headerHeight - cell * 3) / 2;
		for (int i = 0; i < PadController.PADS; i++) {
			Pad pad = new Pad(i, left + (i % 5) * cell + margin, top + (i / 5) * cell + margin, cell - 2 * margin, sprites.pads, this);
			pads.add(pad);
			entities.add(pad.sprite);
		}

		// side bar: six rows of buttons
		float rowHeight = (bottom - headerHeight) / 6;
		float gap = rowHeight * 0.08f;
		float third = sideWidth / 3, half = sideWidth / 2;
		for (int g = 0; g < 3; g++) {
			groupButtons[g] = button(sideX + g * third, headerHeight, third, rowHeight, gap, sprites.groups, GROUP_A + g);
		}
		kitButton = button(sideX, headerHeight + rowHeight, sideWidth, rowHeight, gap, sprites.kits, KIT);
		button(sideX, headerHeight + rowHeight * 2, half, rowHeight, gap, sprites.backgroundButton, BACKGROUND);
		voiceButton = button(sideX + half, headerHeight + rowHeight * 2, half, rowHeight, gap, sprites.voiceButton, VOICE);
		recordButton = button(sideX, headerHeight + rowHeight * 3, half, rowHeight, gap, new c(sprites.recordInactiveButton, sprites.recordActiveButton), RECORD);
		playButton = button(sideX + half, headerHeight + rowHeight * 3, half, rowHeight, gap, new c(sprites.playButton, sprites.stopButton), PLAY);
		button(sideX, headerHeight + rowHeight * 4, sideWidth, rowHeight, gap, new c(sprites.stopLoopButton), STOP_LOOP);
		button(sideX, headerHeight + rowHeight * 5, sideWidth, rowHeight, gap, new c(sprites.configButton), MENU);
	}

	private b button(float x, float y, float w, float h, float gap, c region, final int action) {
		b button = new b(x + gap, y + gap, w - 2 * gap, h - 2 * gap, region) {
			@Override
			public boolean onAreaTouched(a event, float localX, float localY) {
				if (event.action == a.ACTION_DOWN) onButton(action);
				return true;
			}
		};
		entities.add(button);
		buttons.add(button);
		return button;
	}

	void onButton(int action) {
		switch (action) {
		case GROUP_A:
		case GROUP_B:
		case GROUP_C:
			controller.selectGroup(action - GROUP_A + 1);
			break;
		case KIT:
			listener.showKitDialog();
			break;
		case BACKGROUND:
			listener.cycleGroup();
			break;
		case VOICE:
			voiceMode = !voiceMode;
			voiceButton.a(voiceMode ? 1 : 0);
			break;
		case RECORD:
			if (Recorder.instance != null && Recorder.instance.recording) listener.stopAll();
			else listener.startRecording();
			break;
		case PLAY:
			if (listener.isPlaying()) listener.stopPlayback();
			else listener.openRecords();
			break;
		case STOP_LOOP:
			listener.stopAll();
			break;
		case MENU:
			listener.createMenu();
			break;
		default:
			break;
		}
	}

	/** Shows a group as current: its button lit, the kit button and the pads in its colour. */
	void showGroup(int group) {
		for (int g = 0; g < 3; g++) groupButtons[g].a(g + 1 == group ? g + 3 : g);
		kitButton.a(group - 1);
		for (Object pad : pads) ((Pad) pad).sprite.a(((Pad) pad).normalTile());
	}

	/** Puts the entities on the scene, the pads and buttons as its touch areas. */
	void attach(org.anddev.andengine.d.c.b scene) {
		for (org.anddev.andengine.d.a entity : entities) scene.a(entity);
		for (Object pad : pads) scene.registerTouchArea(((Pad) pad).sprite);
		for (b button : buttons) scene.registerTouchArea(button);
	}
}
