/*
 * Each load reads and parses contents.json from the assets again and returns a new array holding
 * only the packs that match the flag.
 */
package stickerdata

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** Reads the sticker packs that ship with the app, listed in assets/stickers/contents.json. */
object StickerPackSource {
    const val FOLDER = "stickers"

    /** The packs whose animated flag equals [animated]. */
    fun load(context: Context, animated: Boolean): JSONArray {
        val text = context.assets.open("$FOLDER/contents.json").bufferedReader().use { it.readText() }
        val all = JSONObject(text).getJSONArray("sticker_packs")
        val packs = JSONArray()
        for (i in 0 until all.length()) {
            val pack = all.getJSONObject(i)
            // optBoolean gives false for a missing flag, so such packs count as not animated.
            if (pack.optBoolean("animated_sticker_pack") == animated) packs.put(pack)
        }
        return packs
    }
}
