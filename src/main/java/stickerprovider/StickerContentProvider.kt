/*
 * Subclasses supply the packs through getStickerPacks and set up in prepare, which onCreate calls.
 * URI patterns are registered under the manifest authority in attachInfo, and every query, file
 * open and type lookup matches against them, asks getStickerPacks for the current list and builds
 * its answer from that list. Writes are refused.
 */
package stickerprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.ProviderInfo
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import stickerdata.StickerPackSource

/**
 * Serves the app's sticker packs to other apps: content://<authority>/metadata lists the packs,
 * metadata/<id> one pack, stickers/<id> the stickers of a pack, and stickers_asset/<id>/<file>
 * opens a sticker or tray image.
 */
abstract class StickerContentProvider : ContentProvider() {
    /**
     * Filled once in attachInfo; until then every URI gives NO_MATCH.
     */
    private val matcher = UriMatcher(UriMatcher.NO_MATCH)
    private lateinit var authority: String

    abstract fun prepare()

    abstract fun getStickerPacks(): List<StickerPack>

    /**
     * The patterns are added before super.attachInfo, which is what calls onCreate, so they exist
     * before prepare runs.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) {
        authority = info.authority
        matcher.addURI(authority, "metadata", PACKS)
        matcher.addURI(authority, "metadata/*", PACK)
        matcher.addURI(authority, "stickers/*", STICKERS)
        matcher.addURI(authority, "stickers_asset/*/*", ASSET)
        super.attachInfo(context, info)
    }

    override fun onCreate(): Boolean {
        prepare()
        return true
    }

    /**
     * projection, selection, selectionArgs and sortOrder are ignored; every match returns all its
     * columns in list order.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        when (matcher.match(uri)) {
            PACKS -> packsCursor(getStickerPacks())
            // An unknown identifier yields an empty cursor here, not an exception.
            PACK -> packsCursor(getStickerPacks().filter { it.identifier == uri.lastPathSegment })
            STICKERS -> {
                val cursor = MatrixCursor(arrayOf(STICKER_FILE_NAME, STICKER_EMOJI))
                // An unknown pack likewise gives an empty cursor. Emojis are joined by commas: a
                // list of "a" and "b" becomes "a,b".
                getStickerPacks().find { it.identifier == uri.lastPathSegment }?.stickers?.forEach {
                    cursor.addRow(arrayOf(it.imageFileName, it.emojis.joinToString(",")))
                }
                cursor
            }
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }

    private fun packsCursor(packs: List<StickerPack>): Cursor {
        val cursor = MatrixCursor(arrayOf(PACK_IDENTIFIER, PACK_NAME, PACK_PUBLISHER, PACK_ICON, IMAGE_DATA_VERSION, AVOID_CACHE, ANIMATED))
        packs.forEach {
            // The two flags go into the cursor as 1 or 0 rather than as booleans.
            cursor.addRow(arrayOf(it.identifier, it.name, it.publisher, it.trayImageFile, it.imageDataVersion,
                if (it.avoidCache) 1 else 0, if (it.animatedStickerPack) 1 else 0))
        }
        return cursor
    }

    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor {
        val segments = uri.pathSegments
        // segments is read only after the match succeeds, which guarantees the path has the three
        // segments used below.
        if (matcher.match(uri) != ASSET) throw IllegalArgumentException("Unknown URI: $uri")
        val pack = getStickerPacks().find { it.identifier == segments[1] }
            ?: throw IllegalArgumentException("Unknown sticker pack: $uri")
        val file = segments[2]
        // Only the pack's tray image or one of its listed sticker files may be opened; any other
        // name throws before the assets are touched.
        if (file != pack.trayImageFile && pack.stickers.none { it.imageFileName == file }) {
            throw IllegalArgumentException("Unknown sticker file: $uri")
        }
        // The pack's identifier names its folder under the sticker asset folder, and the file is
        // opened from there.
        return context!!.assets.openFd("${StickerPackSource.FOLDER}/${pack.identifier}/$file")
    }

    override fun getType(uri: Uri): String = when (matcher.match(uri)) {
        PACKS -> "vnd.android.cursor.dir/vnd.$authority.metadata"
        PACK -> "vnd.android.cursor.item/vnd.$authority.metadata"
        STICKERS -> "vnd.android.cursor.dir/vnd.$authority.stickers"
        // The extension after the last dot becomes the subtype: "a.webp" gives image/webp, and a
        // name with no dot becomes image/ plus the whole name.
        ASSET -> "image/" + uri.lastPathSegment!!.substringAfterLast('.')
        else -> throw IllegalArgumentException("Unknown URI: $uri")
    }

    /**
     * insert, delete and update always throw, so the provider is read-only.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("Not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = throw UnsupportedOperationException("Not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        throw UnsupportedOperationException("Not supported")

    companion object {
        const val PACK_IDENTIFIER = "sticker_pack_identifier"
        const val PACK_NAME = "sticker_pack_name"
        const val PACK_PUBLISHER = "sticker_pack_publisher"
        const val PACK_ICON = "sticker_pack_icon"
        const val IMAGE_DATA_VERSION = "image_data_version"
        const val AVOID_CACHE = "whatsapp_will_not_cache_stickers"
        const val ANIMATED = "animated_sticker_pack"
        const val STICKER_FILE_NAME = "sticker_file_name"
        const val STICKER_EMOJI = "sticker_emoji"
        private const val PACKS = 1
        private const val PACK = 2
        private const val STICKERS = 3
        private const val ASSET = 4
    }
}
