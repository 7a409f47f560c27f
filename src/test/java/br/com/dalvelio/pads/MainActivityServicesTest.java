/*
 * Launches MainActivity repeatedly and reads ShadowLog entries under the review and consent tags
 * to follow what the review and ad consent code did. It polls because those outcomes arrive from
 * other threads after setup returns. The launch counter and consent data persist in shared
 * preferences across launches within a test.
 */
package br.com.dalvelio.pads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import callbacks.CompletionHandler;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The outside services that the main screen calls as it starts: in-app review and ad consent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityServicesTest {
    /** Lets the main looper and the services' own threads run until a log of the tag shows, for up to five seconds. */
    private static List<ShadowLog.LogItem> awaitLogs(String tag) throws InterruptedException {
        // If no log appears in time, the list comes back empty and the callers' get(0) throws,
        // failing the test.
        for (int i = 0; i < 50 && ShadowLog.getLogsForTag(tag).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void thirdLaunchAsksForReviewAndItsOutcomeReachesTheHandler() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two launches stay below the review threshold, so no review log is written yet.
        for (int launch = 1; launch <= 2; launch++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(ShadowLog.getLogsForTag("review").isEmpty());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // without the Play Store, the review flow fails and the failure reaches CompletionHandler
        List<ShadowLog.LogItem> logs = awaitLogs("review");
        assertEquals("review flow not granted", logs.get(0).msg);
        assertTrue(logs.get(0).throwable instanceof ReviewException);
        // Each launch added one to launch_count in the .flowreview preferences, reaching 3 here.
        SharedPreferences counter = context.getSharedPreferences(context.getPackageName() + ".flowreview", Context.MODE_PRIVATE);
        assertEquals(3, counter.getLong("launch_count", 0));

        // a granted review flow is launched, and its end reaches the handler too
        ShadowLog.clear();
        // FakeReviewManager grants the flow, so the same CompletionHandler now logs the finished
        // outcome instead of the failure.
        FakeReviewManager reviewManager = new FakeReviewManager(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(new CompletionHandler(reviewManager, activity, 6));
        assertEquals("review flow finished", awaitLogs("review").get(0).msg);
    }

    /** Also: the main screen opens the preferences screen. */
    @Test
    public void unknownConsentInTheEeaAsksForAnUpdateOtherStatusesProceed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences consent = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A first launch stores the publisher id before asking for a consent update.
        assertEquals("pub-0000000000000000", consent.getString("publisher_ids", null));
        List<ShadowLog.LogItem> logs = awaitLogs("consent");
        // With no consent server the update fails, and the screen still proceeds with
        // non-personalized ads.
        assertEquals("consent update failed: no consent server", logs.get(0).msg);
        assertEquals("proceeding, personalized ads: false", logs.get(1).msg);

        // Removing the stored ids and setting a PERSONALIZED status beforehand shows that a known
        // status skips the update: no ids are written, and only the proceed log appears, with
        // personalized ads.
        consent.edit().remove("publisher_ids").commit();
        ConsentInformation.getInstance(context).setConsentStatus(ConsentStatus.PERSONALIZED);
        ShadowLog.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(consent.getString("publisher_ids", null));
        logs = awaitLogs("consent");
        assertEquals(1, logs.size());
        assertEquals("proceeding, personalized ads: true", logs.get(0).msg);

        // the main screen opens the preferences screen
        activity.openPreferences();
        assertEquals(PreferencesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
