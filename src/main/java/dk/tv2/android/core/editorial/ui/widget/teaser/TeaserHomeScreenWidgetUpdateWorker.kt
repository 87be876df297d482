/*
 * A WorkManager job whose only action is to invoke the supplied widget-refresh callback.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser

import android.content.Context
import androidx.work.WorkerParameters
import dk.tv2.android.core.common.work.ExpeditedCoroutineWorker

class TeaserHomeScreenWidgetUpdateWorker(
    private val onRefreshAllWidgets: () -> Unit,
    appContext: Context,
    workerParameters: WorkerParameters,
) : ExpeditedCoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Success is returned once the callback returns; an exception from it escapes doWork.
        onRefreshAllWidgets()
        return Result.success()
    }
}
