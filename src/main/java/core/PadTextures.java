/*
 * Plain mutable holder filled by its owner. PadScene reads the background, side, groups,
 * editButton and kitButton regions and passes the whole set to every Pad it builds.
 */
package core;

import engine.TextureRegion;

/** The texture regions of the pad screen. */
public class PadTextures {
    public TextureRegion pads;
    public TextureRegion side;
    public TextureRegion groups;
    public TextureRegion editButton;
    public TextureRegion kitButton;
    public TextureRegion balloon;
    public TextureRegion loopStop;
    public TextureRegion editedIcon;
    public TextureRegion loopIcon;
    public TextureRegion badge;
    public TextureRegion youtubeButton;
    public TextureRegion background;
}
