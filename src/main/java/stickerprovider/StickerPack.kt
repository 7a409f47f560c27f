/*
 * Immutable holder that the provider reads into cursor rows; each Sticker pairs an image file name
 * with its emoji strings.
 */
package stickerprovider

/** One sticker pack as the provider serves it; its files lie in assets under stickers/<identifier>/. */
class StickerPack(
    val identifier: String,
    val name: String,
    val publisher: String,
    val trayImageFile: String,
    val imageDataVersion: String,
    val avoidCache: Boolean,
    val animatedStickerPack: Boolean,
    val stickers: List<Sticker>
) {
    class Sticker(val imageFileName: String, val emojis: List<String>)
}
