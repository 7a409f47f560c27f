package br.com.dalvelio.electropads;

import org.anddev.andengine.opengl.c.b.b;
import org.anddev.andengine.opengl.c.b.c;

/** The texture regions of the pads screen. */
public class GameTextures {
	public c backgrounds, pads, kits, groups, voiceButton, backgroundButton;
	public b logo, stopLoopButton, configButton, playButton, stopButton, recordActiveButton, recordInactiveButton, header, sidebar;
}
