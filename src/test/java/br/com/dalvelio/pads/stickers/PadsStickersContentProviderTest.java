package br.com.dalvelio.pads.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PadsStickersContentProviderTest {
    /**
     * Ends with a slash so each test can append its path segment directly; the pack identifier 1
     * read from metadata is reused as the pack segment in the other URIs.
     */
    private static final String BASE = "content://br.com.dalvelio.electropads.stickercontentprovider/";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Test
    public void listsPacksAndTheirStickers() {
        try (Cursor packs = resolver.query(Uri.parse(BASE + "metadata"), null, null, null, null)) {
            assertEquals(1, packs.getCount());
            // A fresh cursor sits before its first row, so moveToFirst is needed before any
            // getString; without it the reads would fail.
            packs.moveToFirst();
            assertEquals("1", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("tray.png", packs.getString(packs.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        // The metadata cursor has one row per pack, but this cursor has one row per sticker of
        // pack 1: three rows, with kick.png in the first.
        try (Cursor stickers = resolver.query(Uri.parse(BASE + "stickers/1"), null, null, null, null)) {
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("kick.png", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
        }
    }

    @Test
    public void opensAStickerFileWithItsBytes() throws Exception {
        byte[] expected;
        // The expected bytes come straight from the assets at the same stickers/1/snare.png path
        // the URI names, so the provider must serve that asset byte for byte.
        try (InputStream in = context.getAssets().open("stickers/1/snare.png")) {
            expected = in.readAllBytes();
        }
        // Left open: closing a descriptor needs java.io opened to Robolectric on this JVM.
        InputStream in = resolver.openAssetFileDescriptor(Uri.parse(BASE + "stickers_asset/1/snare.png"), "r").createInputStream();
        assertArrayEquals(expected, in.readAllBytes());
    }

    @Test
    public void refusesUnknownUris() {
        assertThrows(IllegalArgumentException.class, () -> resolver.query(Uri.parse(BASE + "unknown"), null, null, null, null));
        // A missing file in a known pack is refused when the descriptor is opened, with the same
        // IllegalArgumentException as an unknown path, not later on read.
        assertThrows(IllegalArgumentException.class, () -> resolver.openAssetFileDescriptor(Uri.parse(BASE + "stickers_asset/1/missing.png"), "r"));
    }
}
