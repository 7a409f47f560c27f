/*
 * Plain holder for the texture regions; the tiled ones carry several frames, which PadsScreen and
 * Pad switch with setCurrentTileIndex.
 */
package br.com.dalvelio.electropads;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** The texture regions of the pads screen. */
public class GameTextures {
	public TiledTextureRegion backgrounds, pads, kits, groups, voiceButton, backgroundButton;
	public TextureRegion logo, stopLoopButton, configButton, playButton, stopButton, recordActiveButton, recordInactiveButton, header, sidebar;
}
