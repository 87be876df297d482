/*
 * Downloads a teaser image through the shared Coil image loader in a background WorkManager job,
 * exposes the disk-cached file as a content URI, and stores that URI in the state of every teaser
 * widget. enqueue builds a one-time request carrying the URL and force flag, tagged with the
 * widget's GlanceId so cancel can drop pending work for that widget. doWork runs getImageFromUrl,
 * which needs the loaded image to sit in the disk cache, then passes the URI to updateWidgetImage,
 * which writes widget state before calling the injected refresh callback.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.image

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import dk.tv2.android.core.common.work.ExpeditedCoroutineWorker
import dk.tv2.android.core.editorial.ui.widget.teaser.TeaserHomeScreenWidget
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * onRefreshAllWidgets runs only after state is written, so widgets re-render with the new URI; the
 * worker does not redraw them itself.
 */
internal class TeaserHomeScreenWidgetImageWorker(
    private val onRefreshAllWidgets: () -> Unit,
    appContext: Context,
    workerParameters: WorkerParameters,
) : ExpeditedCoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        try {
            // A missing URL throws so it takes the same retry path as a failed load instead of
            // failing at once.
            val url = inputData.getString(PARAM_IMAGE_URL) ?: throw Exception("Failed getting URL.")
            val force = inputData.getBoolean(PARAM_FORCE, false)
            val uri = getImageFromUrl(url, force)
            updateWidgetImage(url, uri)
        } catch (e: Exception) {
            Log.e(uniqueWorkName, "Error while loading image", e)
            // runAttemptCount starts at 0, so runs with counts 0 through 9 retry, and the run with
            // count 10 ends with failure.
            return if(runAttemptCount < 10) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
        return Result.success()
    }

    private suspend fun updateWidgetImage(url: String, uri: String) {
        val manager = GlanceAppWidgetManager(applicationContext)
        // Every placed teaser widget gets the entry, not only the one whose GlanceId tagged the
        // work, because the key is built from the url alone.
        val glanceIds = manager.getGlanceIds(TeaserHomeScreenWidget::class.java)
        glanceIds.forEach { glanceId ->
            updateAppWidgetState(
                applicationContext,
                glanceId
            ) { prefs ->
                prefs[TeaserHomeScreenWidget.getUriKey(url)] = uri
            }
        }
        onRefreshAllWidgets()
    }

    private suspend fun getImageFromUrl(url: String, force: Boolean): String {
        val request =
            ImageRequest
                .Builder(applicationContext)
                .data(url)
                .build()

        val imageLoader = SingletonImageLoader.get(applicationContext)
        // With force, both cache entries are removed first so execute fetches the image again
        // instead of reusing a cached copy.
        if (force) {
            imageLoader.diskCache?.remove(url)
            imageLoader.memoryCache?.remove(MemoryCache.Key(url))
        }

        // Only the error case matters here; on success the image is in the disk cache, which is
        // read back below under the same url key.
        when (val result = imageLoader.execute(request)) {
            is ErrorResult -> throw result.throwable
            else -> {
                result
            }
        }
        var uri: String? = null
        imageLoader.diskCache?.openSnapshot(url)?.use { cached ->
            val file = cached.data.toFile()
            // The authority is packageName plus ".provider" and must match a declared
            // FileProvider, or getUriForFile throws and the work is retried.
            val contentUri =
                androidx.core.content.FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".provider",
                    file,
                )
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)

            // Android 13 (TIRAMISU) added the ResolveInfoFlags overload; older versions take the
            // int flag.
            val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.packageManager.resolveActivity(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                )
            } else {
                applicationContext.packageManager.resolveActivity(
                    intent, PackageManager.MATCH_DEFAULT_ONLY
                )
            }
            val currentHomePackage = resolveInfo?.activityInfo?.packageName
            // The home app draws the widget, so it gets read access to the URI; if no default home
            // activity resolves, no grant is made and the URI is still returned.
            if(currentHomePackage != null) {
                applicationContext.grantUriPermission(
                    currentHomePackage,
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                )
                Log.d("widget", "uriPermission for $currentHomePackage is granted!")
            }

            uri = contentUri.toString()
        }
        // Null means no snapshot was found, for example when the loader has no disk cache, and the
        // throw makes doWork retry.
        return uri ?: throw IllegalArgumentException("Couldn't find cached file")
    }

    companion object {
        const val PARAM_IMAGE_URL = "url"
        const val PARAM_FORCE = "force"
        private val uniqueWorkName = "TeaserHomeScreenWidgetImageWorker"

        /**
         * force selects the existing-work policy and is also passed to doWork, where it clears the
         * caches.
         */
        fun enqueue(context: Context, url: String, glanceId: GlanceId, force: Boolean = false) {
            val workManager = WorkManager.getInstance(context)
            val requestBuilder = OneTimeWorkRequestBuilder<TeaserHomeScreenWidgetImageWorker>()
                .addTag(glanceId.toString())
                .setExpedited(androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        PARAM_IMAGE_URL to url,
                        PARAM_FORCE to force
                    )
                )

            if (force) {
                workManager.enqueueUniqueWork(
                    uniqueWorkName + UUID.randomUUID(),
                    ExistingWorkPolicy.REPLACE,
                    requestBuilder.build()
                )
            } else {
                workManager.enqueueUniqueWork(
                    uniqueWorkName + UUID.randomUUID(),
                    ExistingWorkPolicy.KEEP,
                    requestBuilder.build()
                )
            }
            // Long-delayed placeholder work kept enqueued under a fixed name
            workManager.enqueueUniqueWork(
                uniqueWorkName + "-workaround",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<TeaserHomeScreenWidgetImageWorker>()
                    .setInitialDelay(365, TimeUnit.DAYS)
                    .build(),
            )
        }

        /**
         * Cancels requests carrying this widget's tag; the placeholder request has no tag and is
         * left alone.
         */
        fun cancel(context: Context, glanceId: GlanceId) {
            val workManager = WorkManager.getInstance(context)
            workManager.cancelAllWorkByTag(glanceId.toString())
        }

    }
}
