package dk.tv2.vejr.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.WorkerParameters
import dk.tv2.android.core.common.work.ExpeditedCoroutineWorker
import dk.tv2.vejr.widget.ui.HomeScreenWidget

class HomeScreenWidgetUpdateWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : ExpeditedCoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Both instances use isTablet = false whatever the device, and updateAll runs only once
        // observeAndUpdateWidgets returns.
        HomeScreenWidget(isTablet = false).observeAndUpdateWidgets(applicationContext)
        HomeScreenWidget(isTablet = false).updateAll(applicationContext)
        // Always success.
        return Result.success()
    }
}
