/*
 * Handles Firebase Cloud Messaging for the app. Messages that carry a notification payload are
 * only logged. Data messages that have both "title" and "message" are shown as a custom collapsed
 * notification, and tapping it opens MainActivity with an optional "kit_id" extra. Notifications
 * are posted on the "notification_sound" channel, which createChannel must have created beforehand
 * on Android O and later so that its custom sound plays; the channel id appears in both places and
 * must stay the same.
 */
package br.com.dalvelio.pads.pns

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import br.com.dalvelio.electropads.R
import br.com.dalvelio.pads.App
import br.com.dalvelio.pads.MainActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlin.random.Random

class FCMService : FirebaseMessagingService() {

    companion object {
        /** Run once at start by MainActivity: creates the notification channel. */
        fun setup() {
            createChannel()
        }

        /**
         * Channels exist only on API 26 (O) and later, so older versions skip this. App.context
         * must be set before this runs, or the !! throws.
         */
        fun createChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = App.context!!.getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val mChannel = NotificationChannel("notification_sound", name, importance)
                val soundUri: Uri = Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://" + App.context!!.packageName + "/" + R.raw.notification_sound)
                mChannel.setSound(soundUri, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build())
                val notificationManager =
                    App.context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(mChannel)
            }
        }
    }

    /**
     * Only logs the event; the token is not stored or sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.w("app_notification", "New token received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This return exits onMessageReceived, so messages with a notification payload never reach
        // the data handling below.
        remoteMessage.notification?.let {
            Log.d("app_notification", "Foreground Notification Body: ${it.body}")
            return
        }

        val data = remoteMessage.data
        Log.d("custom_notification", "received: $data")
        if (data.isNotEmpty()) {
            Log.d("app_notification", "Message Notification Body: $data")

            // If "title" or "message" is missing, the message is dropped without posting a
            // notification.
            val title: String = data.get("title")?:return
            val message: String = data.get("message")?:return
            var kit_id: String? = data.get("kit_id")
            // An empty kit_id is turned into null, so MainActivity gets the same null extra as
            // when the key is absent.
            if (kit_id.isNullOrEmpty()) kit_id = null

            val notificationLayout = RemoteViews(packageName, R.layout.notification_collapsed)
            notificationLayout.setTextViewText(R.id.txt_notification_title, title)
            notificationLayout.setTextViewText(R.id.txt_notification_subtitle, message)

            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("kit_id", kit_id)
            // If MainActivity is already on top, CLEAR_TOP with SINGLE_TOP sends the intent to
            // that instance instead of creating a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            val builder = NotificationCompat.Builder(this, "notification_sound").apply {
                setSmallIcon(R.drawable.ic_notification)
                setLargeIcon(BitmapFactory.decodeResource(App.context!!.resources, R.mipmap.ic_launcher))
                setCustomContentView(notificationLayout)
                setAutoCancel(true)
                // A random request code gives each notification its own PendingIntent, so each
                // keeps its own kit_id.
                setContentIntent(PendingIntent.getActivity(this@FCMService, Random.nextInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            }
            val notification = builder.build()
            with(NotificationManagerCompat.from(this)) {
                // A random id posts each message as its own notification instead of replacing the
                // previous one.
                val notificationId = Random.nextInt()
                notify(notificationId, notification)
            }
        }
    }

}
