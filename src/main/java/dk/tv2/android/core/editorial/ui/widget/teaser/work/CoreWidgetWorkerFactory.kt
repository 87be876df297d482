/*
 * Builds the two teaser home-screen widget workers for WorkManager by matching the requested
 * worker class name, and gives each one the same refresh callback supplied to this factory. For
 * any other class name it returns null, and WorkManager then creates that worker in its default
 * way.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import dk.tv2.android.core.editorial.ui.widget.teaser.TeaserHomeScreenWidgetUpdateWorker
import dk.tv2.android.core.editorial.ui.widget.teaser.image.TeaserHomeScreenWidgetImageWorker

class CoreWidgetWorkerFactory(
    private val onRefreshAllTeaserHomeScreenWidgets: () -> Unit,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? =
        when (workerClassName) {
            // The match is on the fully qualified class name that WorkManager passes in, so
            // renaming or moving a worker class still matches here.
            TeaserHomeScreenWidgetImageWorker::class.java.name -> {
                TeaserHomeScreenWidgetImageWorker(onRefreshAllTeaserHomeScreenWidgets, appContext, workerParameters)
            }
            TeaserHomeScreenWidgetUpdateWorker::class.java.name -> {
                TeaserHomeScreenWidgetUpdateWorker(onRefreshAllTeaserHomeScreenWidgets, appContext, workerParameters)
            }
            else -> null
        }
}
