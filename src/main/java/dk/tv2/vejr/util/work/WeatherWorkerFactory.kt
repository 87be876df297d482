/*
 * Lets WorkManager build the widget update worker, passing it the context and parameters, by
 * matching the worker's class name.
 */
package dk.tv2.vejr.util.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dk.tv2.vejr.widget.HomeScreenWidgetUpdateWorker

/**
 * WorkManager factory for the app's workers, matched on the class name stored with the request;
 * any other name is left to the default factory.
 */
class WeatherWorkerFactory : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        when (workerClassName) {
            // The full class name is what WorkManager stores with the request, so moving or
            // renaming the worker class changes the match.
            HomeScreenWidgetUpdateWorker::class.java.name ->
                HomeScreenWidgetUpdateWorker(appContext, workerParameters)
            else -> null
        }
}
