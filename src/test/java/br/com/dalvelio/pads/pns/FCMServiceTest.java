/*
 * Tests for FCMService. setup creates the "notification_sound" channel. A data message carrying
 * both a title and a message posts a notification on that channel; its custom content view shows
 * the two texts, and its tap intent opens MainActivity with the kit_id extra. Data messages
 * lacking either field, and notification-only messages, post nothing. Messages are built in the
 * test, and posted notifications are read from the shadow NotificationManager.
 */
package br.com.dalvelio.pads.pns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import br.com.dalvelio.electropads.R;
import br.com.dalvelio.pads.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException at
     * pairs[i + 1].
     */
    private RemoteMessage data(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return new RemoteMessage.Builder("pads@fcm").setData(map).build();
    }

    @Test
    public void setupCreatesTheSoundChannel() {
        // Called through the Kotlin companion object, without a service instance.
        FCMService.Companion.setup();
        assertNotNull(manager.getNotificationChannel("notification_sound"));
    }

    @Test
    public void dataMessageShowsNotificationThatOpensMainActivityWithItsKit() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(data("title", "New kit", "message", "Try it now", "kit_id", "12"));

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Applies the RemoteViews to inflate a real view, so the title and subtitle texts can be
        // read.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("New kit", ((TextView) view.findViewById(R.id.txt_notification_title)).getText().toString());
        assertEquals("Try it now", ((TextView) view.findViewById(R.id.txt_notification_subtitle)).getText().toString());
        assertEquals("notification_sound", notification.getChannelId());
        // Reads the Intent wrapped in the PendingIntent that runs on tap.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("kit_id"));
    }

    @Test
    public void messagesWithoutTitleOrMessageOrWithOnlyANotificationBuildNone() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(data("message", "no title"));
        service.onMessageReceived(data("title", "no message"));
        // The gcm.notification keys make a notification-only payload with no data entries, which
        // also posts nothing.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.title", "Hello");
        bundle.putString("gcm.notification.body", "Body");
        service.onMessageReceived(new RemoteMessage(bundle));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
