/*
 * Parses kit JSON into a Kit. The stream constructor reads the whole text through readText and
 * hands it to the JSONObject constructor, which the server list also uses directly. KitManager
 * then sets path, sourceType and downloaded, and it fills each PadSound's player when the kit is
 * loaded.
 */
package kits;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import files.FileHelper;
import soundplayer.SoundPlayer;

/**
 * A kit as its kit.json (or the kit server's list) describes it: id, name, pages and the sound of
 * each pad. sourceType 0 is a kit in the app's assets, 1 a kit on disk; path is its folder there.
 */
public class Kit {
    /**
     * id is required: getInt throws JSONException when it is missing or not a number, and that
     * fails the whole kit.
     */
    public final int id;
    public String name;
    public final boolean doublePage;
    /**
     * thumbnailUrl and archiveUrl are null when the keys are missing, because of the null fallback
     * below. name falls back to an empty string instead.
     */
    public final String thumbnailUrl;
    public final String archiveUrl;
    public final List<PadSound> pads = new ArrayList<>();
    public String path;
    public int sourceType;
    public boolean downloaded;

    /** One pad: its sound file in the kit's folder, whether it loops, and the player once loaded. */
    public static class PadSound {
        public final String sound;
        public final boolean loop;
        /**
         * Null until KitManager.loadSounds creates it, and set back to null when another kit
         * replaces this one.
         */
        public SoundPlayer player;

        public PadSound(String sound, boolean loop) {
            this.sound = sound;
            this.loop = loop;
        }
    }

    public Kit(InputStream stream, Context context) throws IOException, JSONException {
        this(new JSONObject(readText(stream)));
    }

    public Kit(JSONObject json) throws JSONException {
        id = json.getInt("id");
        name = json.optString("name");
        doublePage = json.optBoolean("doublePage");
        thumbnailUrl = json.optString("thumbnail", null);
        archiveUrl = json.optString("archive", null);
        JSONArray padList = json.optJSONArray("pads");
        // A missing "pads" array leaves the list empty. Each entry needs "sound", while "loop"
        // defaults to false.
        for (int i = 0; padList != null && i < padList.length(); i++) {
            JSONObject pad = padList.getJSONObject(i);
            pads.add(new PadSound(pad.getString("sound"), pad.optBoolean("loop")));
        }
    }

    /**
     * Closes the stream after a full read and decodes the bytes as UTF-8.
     */
    public static String readText(InputStream stream) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        FileHelper.copy(stream, text);
        stream.close();
        return text.toString("UTF-8");
    }
}
