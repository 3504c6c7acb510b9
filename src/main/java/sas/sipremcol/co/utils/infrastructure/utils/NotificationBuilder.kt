/*
 * Builds and posts Android notifications through a fluent wrapper around one
 * NotificationCompat.Builder. Construction registers the channel on API 26 and above, then creates
 * the builder on that channel with auto-cancel and the default notification sound. Callers chain
 * setters and finish with getBuilder, getBuild or launch, and each of these first applies the
 * stored icon and style. Since the builder is reused, content set for one notification carries
 * over to the next.
 */
package sas.sipremcol.co.utils.infrastructure.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import sas.sipremcol.co.utils.R

/**
 * Wraps one NotificationCompat.Builder shared by all setters, each returning this for chaining.
 * The icon and style are stored apart and only applied in getBuilder, getBuild and launch.
 */
class NotificationBuilder(
    private val context: Context
) {
    companion object {
        /**
         * Types only select the default notification ID in launch, and setType accepts any Int.
         */
        const val TYPE_OK = 0x1
        const val TYPE_WARNING = 0x2
        const val NOTIFICATION_CHANNEL_ID = "sas.sipremcol.co.macromed.notification.channel.id"
        const val NOTIFICATION_CHANNEL = "MACRO MED Notification Channel"
        const val NOTIFICATION_CHANNEL_DESCRIPTION =
            "Canal de notificaciones para Siprem MACRO MED"
        const val NOTIFICATION_DESCRIPTION = "Notificacion de Siprem MACRO MED"
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var defaultType = TYPE_OK
    private var defaultStyle: NotificationCompat.Style = NotificationCompat.BigTextStyle()
    private var smallIcon = R.drawable.ic_stat_notification
    private val builder: NotificationCompat.Builder

    /**
     * These defaults are read by init, which runs after them, so assigning them after construction
     * changes neither the registered channel nor the builder's channel ID.
     */
    var notificationChannelId = NOTIFICATION_CHANNEL_ID
    var notificationChannel = NOTIFICATION_CHANNEL
    var notificationChannelDescription = NOTIFICATION_CHANNEL_DESCRIPTION
    var notificationDescription = NOTIFICATION_DESCRIPTION

    /*
    Al instanciar la clase, se registra el canal de notificaciones mediante
    registerChannelNotification (solo en versiones de SDK que lo soportan)
    y luego se instancia el NotificationCompat.Builder sobre ese canal.
     */
    init {
        // On API 26 and above a notification whose channel ID was never created is not shown, so
        // the channel is registered first.
        registerChannelNotification(notificationManager)

        builder = NotificationCompat.Builder(context, notificationChannelId)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    private fun registerChannelNotification(notificationManager: NotificationManager?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel gets notificationChannelDescription as its user-visible name and has
            // IMPORTANCE_DEFAULT.
            val notificationChannel =
                NotificationChannel(
                    notificationChannelId,
                    notificationChannelDescription,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationChannel.description = notificationDescription
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    fun setTitle(title: String): NotificationBuilder {
        builder.setContentTitle(title)
        return this
    }

    fun setContentText(text: String): NotificationBuilder {
        builder.setContentText(text)
        return this
    }

    fun setIcon(@DrawableRes icon: Int): NotificationBuilder {
        smallIcon = icon
        return this
    }

    fun setType(type: Int): NotificationBuilder {
        defaultType = type
        return this
    }

    fun setAction(
        intent: Intent,
        requestCode: Int,
        @DrawableRes icon: Int,
        text: String
    ): NotificationBuilder {
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12, and FLAG_ONE_SHOT lets
        // the action fire only once. An equal intent with the same requestCode maps to the same
        // PendingIntent, so distinct actions need distinct codes.
        builder.addAction(
            icon,
            text,
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent
                    .FLAG_IMMUTABLE
            )
        )
        return this
    }

    fun setPriority(priority: Int): NotificationBuilder {
        // Only honoured below Android O, because from O on the channel importance decides.
        builder.priority = priority
        return this
    }

    fun setIntent(intent: Intent, requestCode: Int): NotificationBuilder {
        // Mutates the caller's intent, so a tap starts the activity in a new task and clears any
        // existing task for it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent
                    .FLAG_IMMUTABLE
            )
        )
        return this
    }

    fun setDefaults(defaults: Int): NotificationBuilder {
        builder.setDefaults(defaults)
        return this
    }

    fun setVibrate(vibrate: LongArray?): NotificationBuilder {
        builder.setVibrate(vibrate)
        return this
    }

    fun setSound(sound: Uri?): NotificationBuilder {
        builder.setSound(sound)
        return this
    }

    fun setSilent(silent: Boolean): NotificationBuilder {
        // Passing false changes nothing, and it does not restore sound or vibration removed by an
        // earlier true.
        if (silent) {
            builder.setSound(null)
            builder.setVibrate(null)
        }
        return this
    }

    fun setStyle(style: NotificationCompat.Style): NotificationBuilder {
        defaultStyle = style
        return this
    }

    /**
     * Returns the same mutable builder, so later changes by the caller also affect any later
     * getBuild or launch.
     */
    fun getBuilder(): NotificationCompat.Builder {
        builder.setSmallIcon(smallIcon)
            .setStyle(defaultStyle)
        return builder
    }

    fun getBuild(): Notification {
        builder.setSmallIcon(smallIcon)
            .setStyle(defaultStyle)
        return builder.build()
    }

    fun launch(
        notifyId: Int = when (defaultType) {
            TYPE_OK -> 10101
            TYPE_WARNING -> 10201
            else -> 10901
        }
    ) {
        builder.setSmallIcon(smallIcon)
            .setStyle(defaultStyle)

        notificationManager.notify(
            notifyId,
            builder.build()
        )
    }
}
