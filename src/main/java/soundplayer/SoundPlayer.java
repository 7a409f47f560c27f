/*
 * Contract only: sounds load from an asset path or a file path with looping and preload flags, and
 * length and offset are given in milliseconds.
 */
package soundplayer;

/** A player of one sound, loaded from the assets or from a file. */
public interface SoundPlayer {
    String getSoundPath();

    void play();

    void stop();

    void release();

    void loadAsset(String assetPath, boolean looping, boolean preload);

    void loadFile(String filePath, boolean looping, boolean preload);

    void setLengthMillis(int millis);

    void setOffsetMillis(int millis);
}
