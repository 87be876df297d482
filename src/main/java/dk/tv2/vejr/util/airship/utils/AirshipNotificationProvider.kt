/*
 * Turns an Airship push into the notification the app shows, on a single channel. The "type" extra
 * picks the content. Morning pushes fetch a forecast for the stored morning place. Radar pushes
 * fall back to the stored radar place name. Other pushes use their own title and alert. The result
 * is cancelled when no forecast arrives or the text is blank. The tap opens MainActivity with the
 * "deeplink" extra as data.
 */
package dk.tv2.vejr.util.airship.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.urbanairship.push.PushMessage
import com.urbanairship.push.notifications.NotificationArguments
import com.urbanairship.push.notifications.NotificationProvider
import com.urbanairship.push.notifications.NotificationResult
import dk.tv2.vejr.R
import dk.tv2.vejr.core.usecase.WeatherRepository
import dk.tv2.vejr.main.MainActivity
import dk.tv2.vejr.util.datastore.MorningPushDataStore
import dk.tv2.vejr.util.datastore.RadarPushDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Builds the notification of a weather push. A morning push shows the extended forecast of the
 * morning location, a radar push names the radar location; any other push shows its own text. A
 * push's "deeplink" extra is opened by a tap.
 */
class AirshipNotificationProvider @Inject constructor(
    private val morningPushDataStore: MorningPushDataStore,
    private val radarPushDataStore: RadarPushDataStore,
    private val weatherRepository: WeatherRepository,
) : NotificationProvider {

    override fun onCreateNotificationArguments(context: Context, message: PushMessage): NotificationArguments =
        NotificationArguments.newBuilder(message)
            .setNotificationChannelId(CHANNEL_ID)
            .setNotificationId(message.getExtra(EXTRA_TYPE), (message.sendId ?: message.alert ?: "").hashCode())
            .build()

    // Airship calls this on its own worker thread, so blocking for the forecast is allowed here.
    override fun onCreateNotification(context: Context, arguments: NotificationArguments): NotificationResult {
        val message = arguments.message
        val (title, text) = runBlocking {
            when (message.getExtra(EXTRA_TYPE)) {
                TYPE_MORNING -> {
                    val forecast = weatherRepository.fetchExtendedForecast(
                        morningPushDataStore.getMorningPushLocationGeoNameId()
                    ) ?: return@runBlocking null
                    // The minimum is optional. With minimum 3, maximum 8 and title "Sunny", the
                    // text is "Sunny, 3° / 8°". Without a minimum it is "Sunny, 8°".
                    val minimum = forecast.minTemperature?.let { "$it° / " } ?: ""
                    morningPushDataStore.morningPushLocationName.first() to
                        "${forecast.title}, $minimum${forecast.maxTemperature}°"
                }
                // A radar push's own title wins over the stored place name. A missing alert
                // becomes an empty text and is cancelled below.
                TYPE_RADAR -> (message.title ?: radarPushDataStore.radarPushName.first()) to (message.alert ?: "")
                else -> (message.title ?: context.getString(R.string.app_name)) to (message.alert ?: "")
            }
        } ?: return NotificationResult.cancel()
        // Blank text means nothing to show, so every type with an empty body is dropped here.
        if (text.isBlank()) return NotificationResult.cancel()

        // The channel is created on every push. Creating a channel with an existing id doesn't
        // make a second one.
        context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val intent = Intent(context, MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(message.getExtra(EXTRA_DEEPLINK)?.let(Uri::parse))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, arguments.notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
            )
            .build()
        return NotificationResult.notification(notification)
    }

    companion object {
        /**
         * The channel id is shared by the arguments and the notification builder. Changing it
         * makes the app create a new channel.
         */
        const val CHANNEL_ID = "weather_push"
        const val EXTRA_TYPE = "type"
        const val EXTRA_DEEPLINK = "deeplink"
        const val TYPE_MORNING = "morning_push"
        const val TYPE_RADAR = "radar_push"
    }
}
