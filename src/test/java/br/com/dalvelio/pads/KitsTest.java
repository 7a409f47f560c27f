/*
 * Runs MainActivity against a local KitServer serving a folder of kit zips. It drives the kit
 * list, download, change, intent and import flows. Each flow is checked through the current kit in
 * AppState, the unpacked files and whether pad 0 actually plays. startServer builds the folder and
 * points the app's server setting at it before each test, and stopServer shuts it down after.
 */
package br.com.dalvelio.pads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.dalvelio.electropads.R;
import core.AppState;
import files.FileHelper;
import kits.KitManager;
import kitserver.KitServer;
import ralvaria.com.kolbaudiolib.player.OboePlayer;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class KitsTest {
    private KitServer server;
    private File folder;
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        folder = new File(app.getCacheDir(), "server");
        folder.mkdirs();
        // kit2.zip gets a thumbnail beside it, copied from the kit button asset, which
        // OpenKitActivity later loads.
        writeKit(new File(folder, "kit2.zip"), 2, "Rock");
        try (InputStream in = app.getAssets().open("gfx/bt_kit.png"); FileOutputStream out = new FileOutputStream(new File(folder, "kit2.png"))) {
            FileHelper.copy(in, out);
        }
        // listed by the server, archive missing
        writeKit(new File(folder, "kit4.zip"), 4, "Broken");
        server = new KitServer(folder);
        // the kit list of an earlier test's server
        KitManager.getInstance().onlineKits = null;
        KitManager.getInstance().kits.clear();
        AppSettings settings = AppSettings.getInstance(app);
        // The kit server address setting is pointed at the local server and written with commit
        // before any activity is built.
        settings.preferences.edit().putString(settings.keyPrefix + ".kitsserver", server.getAddress()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a kit archive: a kit.json such as
     * {"id":2,"name":"Rock","pads":[{"sound":"pad1.wav"},...]} listing 15 pads, then pad1.wav to
     * pad15.wav, each a copy of the kit1/pad01.wav asset.
     */
    private void writeKit(File file, int id, String name) throws Exception {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("kit.json"));
            StringBuilder pads = new StringBuilder();
            for (int i = 1; i <= 15; i++) pads.append(i > 1 ? "," : "").append("{\"sound\":\"pad").append(i).append(".wav\"}");
            zip.write(("{\"id\":" + id + ",\"name\":\"" + name + "\",\"pads\":[" + pads + "]}").getBytes("UTF-8"));
            for (int i = 1; i <= 15; i++) {
                zip.putNextEntry(new ZipEntry("pad" + i + ".wav"));
                try (InputStream in = app.getAssets().open("kit1/pad01.wav")) {
                    FileHelper.copy(in, zip);
                }
            }
        }
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms real sleep, about five seconds, for the download and
        // server threads. idle only runs main looper tasks already due and does not move the
        // clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private MainActivity startMain(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Kit 2 is in the manager only once the server's list has arrived, so every test starts
        // from a loaded list.
        waitFor(() -> KitManager.getInstance().getKit(2) != null);
        return activity;
    }

    private static void clickPositive() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the dialog's click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPlays(MainActivity activity) {
        // Only pad 0 is checked: touching it down must leave its OboePlayer playing, which fails
        // if the kit's sounds did not load.
        core.Pad pad = activity.padView.pads.get(0);
        MainActivityTest.touch(activity, pad.sprite, MotionEvent.ACTION_DOWN);
        assertTrue(((OboePlayer) pad.sound.player).isPlaying());
    }

    /** The kit button lists the server's kits; a kit not on the device is downloaded, unpacked, chosen and plays; a downloaded kit asks to change; an unknown id opens the list; a failed download says so. */
    @Test
    public void kitListDownloadAndChange() throws Exception {
        MainActivity activity = startMain(new Intent());
        MainActivityTest.touch(activity, activity.padView.kitButton, MotionEvent.ACTION_DOWN);
        ShadowAlertDialog list = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        assertEquals("Electro", list.getItems()[0].toString());
        assertEquals("Rock", list.getItems()[1].toString());

        // Choosing Rock asks before downloading. Confirming unpacks it under kit2 in the base
        // folder, leaves kit/kit.json absent, marks it downloaded and hides the page button.
        list.clickOnItem(1);
        assertEquals(activity.getString(R.string.kits_download_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickPositive();
        waitFor(() -> AppState.currentKit.id == 2);
        assertTrue(new File(new FileHelper(activity).getBaseDir(), "kit2/kit.json").exists());
        assertFalse(new File(new FileHelper(activity).getBaseDir(), "kit/kit.json").exists());
        assertTrue(KitManager.getInstance().getKit(2).downloaded);
        assertFalse(activity.padView.pageButton.visible);
        assertPlays(activity);

        // Kit 1 is already on the device, so selecting it asks to change rather than download, and
        // confirming switches at once.
        activity.selectKit(1, false);
        assertEquals(activity.getString(R.string.kits_change_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickPositive();
        assertEquals(1, AppState.currentKit.id);

        activity.selectKit(99, false);
        // An unknown id opens the full list, three kits including the broken one.
        assertEquals(3, shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getItems().length);

        // With kit4.zip gone, the confirmed download fails and reports through a toast, leaving
        // kit 1 current.
        new File(folder, "kit4.zip").delete();
        activity.selectKit(4, false);
        clickPositive();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.kits_download_error), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppState.currentKit.id);
    }

    /** A kit id from the launching intent that the list does not hold yet is tried again once the list is reloaded; the kit not on the device opens OpenKitActivity (type 1), whose result downloads it. */
    @Test
    public void kitIdFromIntentOpensDownloadScreen() throws Exception {
        MainActivity activity = startMain(new Intent().putExtra("kit_id", "2"));
        ShadowActivity shadow = shadowOf(activity);
        // Even with kit 2 in the list, nothing is started until the retry, which the five
        // simulated seconds below let run.
        assertNull(shadow.peekNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(OpenKitActivity.class.getName(), open.getComponent().getClassName());
        // Type 1 marks a download, against type 0 for the import below.
        assertEquals(1, open.getIntExtra("type", -1));

        OpenKitActivity openKit = Robolectric.buildActivity(OpenKitActivity.class, open).setup().get();
        assertEquals("Rock", ((TextView) openKit.findViewById(R.id.textName)).getText().toString());
        android.widget.ImageView thumb = openKit.findViewById(R.id.layoutThumbnail);
        // Glide puts the server's thumbnail in place of the progress placeholder
        int placeholderWidth = openKit.getDrawable(R.drawable.ic_progress).getIntrinsicWidth();
        // Polls until the drawable's width differs from the placeholder's, since Glide loads on
        // its own threads.
        waitFor(() -> thumb.getDrawable() != null && thumb.getDrawable().getIntrinsicWidth() != placeholderWidth);
        assertEquals(activity.getString(R.string.kits_download), ((TextView) openKit.findViewById(R.id.textDownload)).getText().toString());
        // Clicking download only finishes with RESULT_OK; the download itself starts when
        // MainActivity receives that result.
        openKit.findViewById(R.id.layoutDownload).performClick();
        assertTrue(openKit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(openKit).getResultCode());

        shadow.receiveResult(open, Activity.RESULT_OK, shadowOf(openKit).getResultIntent());
        waitFor(() -> AppState.currentKit.id == 2);
        assertPlays(activity);

        // a downloaded kit loads the kit asked for, not the saved current one; an unknown id is reported
        activity.kitId = null;
        // openKit returns true for a kit it can load and false for an unknown id.
        assertTrue(activity.openKit(1));
        assertEquals(1, AppState.currentKit.id);
        assertFalse(activity.openKit(99));
    }

    /** A kit archive handed to the app is imported after the storage permission, through OpenKitActivity (type 0), and plays. */
    @Test
    public void importKitFile() throws Exception {
        File archive = new File(app.getCacheDir(), "shared.zip");
        // Kit 3 exists only in this archive, so reaching it proves the import.
        writeKit(archive, 3, "Imported");
        MainActivity activity = startMain(new Intent().setData(Uri.fromFile(archive)));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The kit stream waits in pendingKitStream until the storage permission comes back, and is
        // then handed on and cleared.
        assertNotNull(activity.pendingKitStream);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric's grant does not call back, so the result is delivered by hand with the
        // request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(0, open.getIntExtra("type", -1));
        assertNull(activity.pendingKitStream);

        OpenKitActivity openKit = Robolectric.buildActivity(OpenKitActivity.class, open).setup().get();
        assertEquals("Imported", ((TextView) openKit.findViewById(R.id.textName)).getText().toString());
        // Type 0 shows the import label instead of the download label.
        assertEquals(activity.getString(R.string.kits_import), ((TextView) openKit.findViewById(R.id.textDownload)).getText().toString());
        openKit.findViewById(R.id.layoutDownload).performClick();

        shadow.receiveResult(open, Activity.RESULT_OK, shadowOf(openKit).getResultIntent());
        // Unlike a download, the import takes effect while the result is handled, with no waiting.
        assertEquals(3, AppState.currentKit.id);
        assertTrue(KitManager.getInstance().getKit(3).downloaded);
        assertPlays(activity);
    }
}
