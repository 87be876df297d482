/*
 * Base for coroutine workers run as expedited work: below Android 12 WorkManager asks for
 * foreground info, so this builds a low-priority notification on its own channel, while on newer
 * versions it defers to the superclass.
 */
package dk.tv2.android.core.common.work

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dk.tv2.android.core.common.R
import kotlin.time.Clock

abstract class ExpeditedCoroutineWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ForegroundInfo(NOTIFICATION_ID, createNotification())
        } else {
            super.getForegroundInfo()
        }
    }

    /**
     * The channel is created before each build; creating a channel whose ID already exists does
     * not add a second one.
     */
    private fun createNotification(): Notification {
        createNotificationChannel()

        return NotificationCompat.Builder(applicationContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo_small_tv2)
            .setContentTitle(applicationContext.getString(R.string.expedited_worker_title))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setAutoCancel(true)
            .build()
    }

    private fun createNotificationChannel() {
        val manager = NotificationManagerCompat.from(applicationContext)

        manager.createNotificationChannel(
            NotificationChannel(
               /* id = */ NOTIFICATION_CHANNEL_ID,
               /* name = */ NOTIFICATION_CHANNEL_NAME,
               /* importance = */ NotificationManager.IMPORTANCE_LOW
            )
        )
    }

    companion object {
        @OptIn(kotlin.time.ExperimentalTime::class)
        private val NOTIFICATION_ID = Clock.System.now().toEpochMilliseconds().toInt()
        /**
         * Since the ID embeds that number, each new process registers another channel under the
         * same visible name.
         */
        private val NOTIFICATION_CHANNEL_ID = "expedited_coroutine_worker_$NOTIFICATION_ID"
        private const val NOTIFICATION_CHANNEL_NAME = "Foreground Updates"
    }
}
