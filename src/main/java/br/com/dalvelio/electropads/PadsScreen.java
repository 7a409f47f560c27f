/*
 * Builds every sprite in the constructor from the screen size and banner height, and keeps them in
 * entities until attach puts them on a scene. Side-bar buttons send an action id to onButton,
 * which calls the controller or the listener. PadController's constructor fills controller, which
 * onButton and showGroup need.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * The pads screen: the group's background, a header with the logo, 15 pads in three rows of
 * five, and a side bar with the group (A, B, C), kit, background, voice, record, play, stop-loop
 * and menu buttons.
 */
public class PadsScreen {
	/**
	 * Action ids for onButton; the three group ids must stay consecutive, because the group number
	 * is computed as action - GROUP_A + 1.
	 */
	static final int GROUP_A = 0, GROUP_B = 1, GROUP_C = 2, KIT = 3, BACKGROUND = 4, VOICE = 5, RECORD = 6, PLAY = 7, STOP_LOOP = 8, MENU = 9;

	final GameListener listener;
	final List<Entity> entities = new ArrayList<Entity>();
	final List<TiledSprite> buttons = new ArrayList<TiledSprite>();
	final List<Pad> pads = new ArrayList<Pad>();
	final TiledSprite background, kitButton, voiceButton, recordButton, playButton;
	final TiledSprite[] groupButtons = new TiledSprite[3];
	PadController controller;
	/**
	 * Toggled by the voice button; while true, touches on voice pads open voice recording instead
	 * of playing.
	 */
	boolean voiceMode;

	public PadsScreen(float width, float height, float density, GameTextures sprites, GameListener listener, int adWidth, int adHeight) {
		this.listener = listener;
		float headerHeight = height * 0.12f;
		// Bottom of the usable area above the banner; for example, height 720, adHeight 50 and
		// density 2 give 620.
		float bottom = height - adHeight * density;
		float sideWidth = width * 0.24f;
		float sideX = width - sideWidth;

		background = new TiledSprite(0, 0, width, height, sprites.backgrounds);
		entities.add(background);
		entities.add(new Sprite(0, 0, width, headerHeight, sprites.header));
		entities.add(new Sprite(headerHeight * 0.2f, headerHeight * 0.1f, headerHeight * 3.2f, headerHeight * 0.8f, sprites.logo));
		entities.add(new Sprite(sideX, headerHeight, sideWidth, bottom - headerHeight, sprites.sidebar));

		// pads: three rows of five in the area left of the side bar
		float cell = Math.min(sideX / 5, (bottom - headerHeight) / 3);
		// The cell is the largest square that fits five across and three down. With width 1000 and
		// height 720, sideX is 760 and the area is 533.6 high, so cell is min(152, 177.9) = 152
		// and each pad is 152 - 2 * 9.12 = 133.76.
		float margin = cell * 0.06f;
		// left and top center the grid in the space left over; with those numbers, left is 0 and
		// top is 86.4 + (533.6 - 456) / 2 = 125.2.
		float left = (sideX - cell * 5) / 2;
		float top = headerHeight + (bottom - headerHeight - cell * 3) / 2;
		for (int i = 0; i < PadController.PADS; i++) {
			// Pad i sits in column i % 5 and row i / 5, so pads 0 to 4 form the top row and pad 14
			// is at the bottom right.
			Pad pad = new Pad(i, left + (i % 5) * cell + margin, top + (i / 5) * cell + margin, cell - 2 * margin, sprites.pads, this);
			pads.add(pad);
			entities.add(pad.sprite);
		}

		// side bar: six rows of buttons
		float rowHeight = (bottom - headerHeight) / 6;
		// Each side-bar row is a sixth of the area below the header; every button is inset by 8%
		// of a row on each side.
		float gap = rowHeight * 0.08f;
		float third = sideWidth / 3, half = sideWidth / 2;
		for (int g = 0; g < 3; g++) {
			groupButtons[g] = button(sideX + g * third, headerHeight, third, rowHeight, gap, sprites.groups, GROUP_A + g);
		}
		kitButton = button(sideX, headerHeight + rowHeight, sideWidth, rowHeight, gap, sprites.kits, KIT);
		button(sideX, headerHeight + rowHeight * 2, half, rowHeight, gap, sprites.backgroundButton, BACKGROUND);
		voiceButton = button(sideX + half, headerHeight + rowHeight * 2, half, rowHeight, gap, sprites.voiceButton, VOICE);
		// Two-frame regions built from single textures: frame 0 is the inactive record or play
		// image, frame 1 the active record or stop image.
		recordButton = button(sideX, headerHeight + rowHeight * 3, half, rowHeight, gap, new TiledTextureRegion(sprites.recordInactiveButton, sprites.recordActiveButton), RECORD);
		playButton = button(sideX + half, headerHeight + rowHeight * 3, half, rowHeight, gap, new TiledTextureRegion(sprites.playButton, sprites.stopButton), PLAY);
		button(sideX, headerHeight + rowHeight * 4, sideWidth, rowHeight, gap, new TiledTextureRegion(sprites.stopLoopButton), STOP_LOOP);
		button(sideX, headerHeight + rowHeight * 5, sideWidth, rowHeight, gap, new TiledTextureRegion(sprites.configButton), MENU);
	}

	private TiledSprite button(float x, float y, float w, float h, float gap, TiledTextureRegion region, final int action) {
		TiledSprite button = new TiledSprite(x + gap, y + gap, w - 2 * gap, h - 2 * gap, region) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
				// Only touch-down triggers the action; returning true consumes every event on the
				// button.
				if (event.action == TouchEvent.ACTION_DOWN) onButton(action);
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
			voiceButton.setCurrentTileIndex(voiceMode ? 1 : 0);
			break;
		case RECORD:
			// Record works as a toggle on Recorder.instance's recording flag, calling stopAll
			// while recording and startRecording otherwise.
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
		// Group buttons use tiles 0 to 2 when unlit and 3 to 5 when lit; for example, group 2
		// gives tiles 0, 4 and 2.
		for (int g = 0; g < 3; g++) groupButtons[g].setCurrentTileIndex(g + 1 == group ? g + 3 : g);
		kitButton.setCurrentTileIndex(group - 1);
		// This also puts any looping pad back on its normal tile.
		for (Pad pad : pads) pad.sprite.setCurrentTileIndex(pad.normalTile());
	}

	/** Puts the entities on the scene, the pads and buttons as its touch areas. */
	void attach(Scene scene) {
		for (Entity entity : entities) scene.attachChild(entity);
		for (Pad pad : pads) scene.registerTouchArea(pad.sprite);
		for (TiledSprite button : buttons) scene.registerTouchArea(button);
	}
}
