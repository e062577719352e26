/*
 * Runs a LifecycleService that keeps one ongoing notification posted while it runs. Each
 * onStartCommand rebuilds and posts that notification under a fixed id, and onDestroy cancels the
 * same id. The notification has two actions, Launch and Stop, and both open MainActivity; Stop
 * adds a boolean extra. The Wear OngoingActivity is applied to the notification builder before
 * that builder is built.
 */
package com.telmelor.wearflashlight

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.wear.ongoing.OngoingActivity
import androidx.wear.ongoing.Status

class OnGoingActiviyService: LifecycleService() {
    /**
     * Assigned in onCreate. setNotification or onDestroy run before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationManager
    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        Log.d(TAG, "Service onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(TAG, "Service onStartCommand")
        // Runs on every start request, so repeated starts replace the posted notification instead
        // of adding another.
        setNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels by the same NOTIFICATION_ID that setNotification posts under, so the
        // notification is removed when the service stops.
        notificationManager.cancel(NOTIFICATION_ID)
        Log.d(TAG, "Service onDestroy")
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        // Returning null means clients cannot bind; the service is used only through start
        // requests.
        return null
    }

    fun setNotification(){
        val text = getString(R.string.onGoingActMainText)
        val notification = getNotification(text)
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun getNotification(mainText: String): Notification{

        val titleNotification = getString(R.string.onGoingActTitle)

        // Runs on every build. Creating a channel whose id already exists does not add a second
        // channel; the name given here is the title string.
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            titleNotification,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)

        val notificationStyle = NotificationCompat.BigTextStyle()
            .bigText(mainText)
            .setBigContentTitle(titleNotification)

        val mainIntent = Intent(this, MainActivity::class.java)
        //Stop from notification
        val stopIntent = Intent(this, MainActivity::class.java).apply {
            // MainActivity receives true under this key only when it is opened through the Stop
            // action.
            putExtra(EXTRA_STOP_FROM_NOTIFICATION, true)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists,
        // so the stop intent always carries the current extra.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // Stop opens the same activity as Launch, so its own request code keeps the two apart.
        val stopPendingIntent =
            PendingIntent.getActivity(this, 1, stopIntent, flags)
        // Request code 0 keeps this PendingIntent separate from the stop intent's request code 1.
        // It is used both for the Launch action and as the ongoing activity's touch intent.
        val pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(this,
            NOTIFICATION_CHANNEL_ID)
            .setStyle(notificationStyle)
            .setContentTitle(titleNotification)
            .setContentText(mainText)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setOngoing(true)
            .setCategory(NotificationCompat.CATEGORY_WORKOUT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(
                R.drawable.circle_white,
                "Launch Activity",
                pendingIntent
            )
            .addAction(
                R.drawable.circle_white,
                "Stop",
                stopPendingIntent
            )

        // Build the Wear specific part of the notification
        val status = Status.Builder()
            .addTemplate(mainText)
            .build()
        // Must use the same NOTIFICATION_ID and builder as the posted notification, so the ongoing
        // status is attached to that notification.
        val ongoingActivity = OngoingActivity.Builder(
            this,
            NOTIFICATION_ID,
            notificationBuilder
        )
            .setAnimatedIcon(R.drawable.circle_white)
            .setStaticIcon(R.drawable.circle_white)
            .setTouchIntent(pendingIntent)
            .setStatus(status)
            .build()
        // apply writes the ongoing data into notificationBuilder. It must run before build() on
        // the next line, or the returned notification lacks it.
        ongoingActivity.apply(this)
        return notificationBuilder.build()
    }

    companion object {
        const val TAG = "OnGoingActiviyService"
        /**
         * Shared by notify, cancel and the OngoingActivity builder.
         */
        private const val NOTIFICATION_ID = 435435
        private const val PACKAGE_NAME = "com.telmelor.wearflashlight"
        /**
         * The key is prefixed with PACKAGE_NAME. A reader such as MainActivity has to use this
         * same constant.
         */
        const val EXTRA_STOP_FROM_NOTIFICATION = "$PACKAGE_NAME.extra.CANCEL_SUBSCRIPTION_FROM_NOTIFICATION"
        private const val NOTIFICATION_CHANNEL_ID = "wear_flashlight_channel_01"
    }
}
