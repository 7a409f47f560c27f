/*
 * Supplies sticker packs to the base content provider by loading them from StickerPackSource and
 * converting them into a list.
 */
package br.com.dalvelio.pads.stickers

import stickerdata.StickerPackSource
import stickerlist.toStickerPackList
import stickerprovider.StickerContentProvider
import stickerprovider.StickerPack

class PadsStickersContentProvider : StickerContentProvider() {

    override fun prepare() {}

    override fun getStickerPacks(): List<StickerPack> = stickers

    // Loaded once, on first request
    private val stickers by lazy {
        // Uses context!!, so this throws if the provider has no context yet.
        StickerPackSource.load(context!!, false).toStickerPackList()
    }
}
