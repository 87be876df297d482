package dk.tv2.vejr.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import androidx.work.WorkerParameters
import dk.tv2.android.core.common.work.ExpeditedCoroutineWorker
import dk.tv2.vejr.main.CoreDomain
import dk.tv2.vejr.widget.ui.HomeScreenWidget

class HomeScreenWidgetUpdateWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : ExpeditedCoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // Both instances take the device's isTablet, as the receivers' do, and updateAll runs only
        // once observeAndUpdateWidgets returns.
        HomeScreenWidget(isTablet = CoreDomain.isTablet()).observeAndUpdateWidgets(applicationContext)
        HomeScreenWidget(isTablet = CoreDomain.isTablet()).updateAll(applicationContext)
        // Always success.
        return Result.success()
    }
}
