/*
 * Maps each JSON pack, in order, to a StickerPack with its stickers and their emoji lists;
 * required strings use getString, so an absent one throws JSONException.
 */
package stickerlist

import org.json.JSONArray
import stickerprovider.StickerPack

/** Turns the packs of contents.json into the provider's sticker packs. */
fun JSONArray.toStickerPackList(): List<StickerPack> = (0 until length()).map { i ->
    val pack = getJSONObject(i)
    val stickers = pack.getJSONArray("stickers")
    // The two flags use optBoolean, so an absent key reads as false instead of throwing.
    StickerPack(
        pack.getString("identifier"),
        pack.getString("name"),
        pack.getString("publisher"),
        pack.getString("tray_image_file"),
        pack.getString("image_data_version"),
        pack.optBoolean("avoid_cache"),
        pack.optBoolean("animated_sticker_pack"),
        (0 until stickers.length()).map { j ->
            val sticker = stickers.getJSONObject(j)
            val emojis = sticker.getJSONArray("emojis")
            StickerPack.Sticker(sticker.getString("image_file"), (0 until emojis.length()).map { emojis.getString(it) })
        }
    )
}
