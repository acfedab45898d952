/*
 * Receives push messages, reads a JSON object from the "notification" data key for the title and
 * body, and posts a system notification that opens the splash screen, passing the optional "url"
 * data value as the intent's data. onMessageReceived parses the message,
 * displayDefaultNotification makes sure the channel exists and builds the notification, and
 * showNotification posts it under an id derived from the clock. Any exception during parsing or
 * posting is caught and printed, so a bad message shows nothing.
 */
package com.telrira.mygeocell.cloud_messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.telrira.mygeocell.R
import com.telrira.mygeocell.activities.SplashScreenActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object{
        private const val NOTIFICATION_CHANNEL_ID = "123412341"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // If the "notification" key is missing, Gson returns null for the null input and reading
        // title throws. Malformed JSON throws as well, and both cases end in the catch.
        try {
            Log.d("message",remoteMessage.toString())
            val data = remoteMessage.data
            val notificationString = data["notification"]
            val notificationData = Gson().fromJson<NotificationData>(
                    notificationString,
                    NotificationData::class.java
            )
            val title: String = notificationData.title ?: ""
            val body: String = notificationData.body ?: ""
            val url =  data["url"]
            // Html.fromHtml turns markup into plain text, so a body of "<b>Hi</b>" displays as
            // "Hi". An absent title or body becomes an empty string.
            displayDefaultNotification(title, Html.fromHtml(body).toString(), url)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun displayDefaultNotification(title: String, messageBody: String, url: String?) {
        // On Android 8.0 and later, a notification posted to a channel that does not exist is not
        // shown, so the channel is created first. Repeating the call for an existing id does not
        // duplicate the channel.
        createNotificationChannel()
        val notificationIntent = Intent(this, SplashScreenActivity::class.java)
        if (url != null) notificationIntent.data = Uri.parse(url)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri).setContentIntent(pendingIntent)
        notificationBuilder.setSmallIcon(R.mipmap.white_logo)
        showNotification(notificationBuilder)
    }


    private fun showNotification(notificationBuilder: NotificationCompat.Builder) {
        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Keeps ids within 0..9999, so 1700000012345 ms gives 2345. Posting with an id that is
        // already on screen replaces that notification.
        val notificationId = (System.currentTimeMillis() % 10000).toInt()
        notificationManager.notify(notificationId, notificationBuilder.build())
    }


    data class NotificationData(
            @SerializedName("title") val title: String?,
            @SerializedName("body") val body: String?)

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "MyCarrierNotificationChannel", NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = "MyCarrier notification channel"
            }
            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

}
