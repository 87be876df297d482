/*
 * Shows news teasers from a repository in a Glance home-screen widget, choosing a small, medium or
 * large layout from the rendered size. provideGlance registers the widget id with the repository
 * and schedules a periodic background worker before it composes content that collects the
 * repository's state. refreshAll writes a fresh random value under a shared state key for each
 * widget. The composition watches that key and asks the repository to update that widget id.
 * onDelete cancels the widget's image work and removes its entry from the repository.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser

import android.content.Context
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.material3.ColorProviders
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.glance.getAppWidgetId
import dk.tv2.android.core.editorial.domain.entity.widget.TeaserHomeScreenWidgetItem
import dk.tv2.android.core.editorial.domain.repository.widget.TeaserHomeScreenWidgetRepository
import dk.tv2.android.core.editorial.ui.widget.teaser.TeaserHomeScreenWidgetEntryPoint.Companion.teaserHomeScreenWidgetRepository
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.LargeHeroTeaserHomeScreenWidget
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.MediumTeaserHomeScreenWidget
import dk.tv2.android.core.editorial.ui.widget.teaser.composables.SmallTeaserHomeScreenWidget
import dk.tv2.android.core.editorial.ui.widget.teaser.image.TeaserHomeScreenWidgetImageWorker
import java.util.UUID
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

class TeaserHomeScreenWidget(
    private val isTablet: Boolean,
    private val appIdentifier: AppIdentifier,
    private val onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action
) : GlanceAppWidget() {

    companion object {
        /**
         * Only a change in this value matters, not its content, because it serves as an effect
         * key.
         */
        val widgetUpdateTriggerKey: Preferences.Key<String> = stringPreferencesKey("update-trigger")

        fun getUriKey(url: String) = stringPreferencesKey("uri-$url")

        // Widget dimension for the given number of grid cells
        private fun getDpSize(size: Int, isTablet: Boolean) = if (isTablet) {
            (size * 120 - 30).dp
        } else {
            (size * 70 - 30).dp
        }

        /**
         * Pairs every width with every height for 1 to 4 cells, giving 16 sizes; on a phone the
         * sides are 40, 110, 180 and 250 dp, and on a tablet they are 90, 210, 330 and 450 dp.
         */
        fun getAllWidgetSizes(isTablet: Boolean): Set<DpSize> = buildSet {
            for (i in 1 until 5) {
                val smallDpSize = getDpSize(i, isTablet)
                for (j in 1 until 5) {
                    add(DpSize(smallDpSize, getDpSize(j, isTablet)))
                }
            }
        }

        /**
         * Both sides must fit within three cells, which is 180 dp on a phone and 330 dp on a
         * tablet; for example, 180x110 counts as small.
         */
        fun DpSize.isSmall(isTablet: Boolean): Boolean = height <= getDpSize(3, isTablet) && width <= getDpSize(3, isTablet)

        /**
         * The height fits within three cells but the width is larger, so 250x180 on a phone is
         * medium; anything taller than three cells falls through to the large hero layout.
         */
        fun DpSize.isMedium(isTablet: Boolean): Boolean = height <= getDpSize(3, isTablet) && width > getDpSize(3, isTablet)

        private val PERIODIC_WIDGET_UPDATE_DURATION = 15.minutes
    }

    /**
     * Responsive mode composes the content once for each listed size, so LocalSize reports one of
     * these sizes.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(getAllWidgetSizes(isTablet))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val entryPoint = context.teaserHomeScreenWidgetRepository
        val repository = entryPoint
        val appWidgetId = id.getAppWidgetId(context)
        // The widget id is registered before content is provided, so the repository already knows
        // this id when the composition starts collecting its state.
        repository.initAppWidget(appWidgetId)
        // Because KEEP is used with a name that depends only on appIdentifier, each later widget's
        // call leaves the work already scheduled for that name in place.
        enqueueUniquePeriodicTeaserHomeScreenWidgetUpdateWork(context)

        provideContent {
            TeaserHomeScreenWidgetContent(repository, isTablet, onTeaserClick)
        }
    }

    @Composable
    private fun TeaserHomeScreenWidgetContent(
        repository: TeaserHomeScreenWidgetRepository,
        isTablet: Boolean,
        onTeaserClick: (TeaserHomeScreenWidgetItem) -> Action
    ) {
        // Any new emission from the repository's state recomposes the widget.
        val data by repository.state.collectAsState()
        // Reading the Glance state here lets a refreshAll write reach this composition.
        val currentState = currentState<Preferences>()
        val updateTrigger = currentState[widgetUpdateTriggerKey]

        val glanceId = LocalGlanceId.current
        val context = LocalContext.current
        GlanceTheme(colors = teaserHomeScreenWidgetColors()) {
            val size = LocalSize.current
            when {
                // Only the first item is passed, and it is null when the list is empty.
                size.isSmall(isTablet) -> SmallTeaserHomeScreenWidget(data.items.firstOrNull(), onTeaserClick = onTeaserClick)
                size.isMedium(isTablet) -> MediumTeaserHomeScreenWidget(data.items, onTeaserClick = onTeaserClick)
                else -> LargeHeroTeaserHomeScreenWidget(data.items, isTablet, onTeaserClick = onTeaserClick)
            }
        }

        // Each new trigger value restarts this effect; while no refresh has ever written the key,
        // the value is null and no update runs.
        LaunchedEffect(updateTrigger) {
            if (updateTrigger != null) {
                val appWidgetId = glanceId.getAppWidgetId(context)
                repository.updateAppWidget(appWidgetId)
            }
        }
    }

    @Composable
    private fun teaserHomeScreenWidgetColors() = ColorProviders(
        light = lightColorScheme(
            background = TV2Colors.WHITE,
            onBackground = TV2Colors.MIDNIGHT
        ),
        dark = darkColorScheme(
            background = TV2Colors.MIDNIGHT,
            onBackground = TV2Colors.WHITE
        )
    )

    override suspend fun onDelete(context: Context, glanceId: GlanceId) {
        super.onDelete(context, glanceId)
        // Image work is cancelled before the repository drops the widget's data.
        TeaserHomeScreenWidgetImageWorker.cancel(context, glanceId)
        val entryPoint = context.teaserHomeScreenWidgetRepository
        val repository = entryPoint
        val appWidgetId = glanceId.getAppWidgetId(context)
        repository.deleteAppWidgetById(appWidgetId)
    }

    suspend fun refreshAll(context: Context) {
        val manager = GlanceAppWidgetManager(context)
        // getGlanceIds looks widgets up by class, so this returns every placed instance of this
        // widget type.
        val widget = TeaserHomeScreenWidget(isTablet, appIdentifier, onTeaserClick)
        val glanceIds = manager.getGlanceIds(widget.javaClass)

        glanceIds.forEach { glanceId ->
            updateAppWidgetState(context, glanceId) { prefs ->
                prefs[widgetUpdateTriggerKey] = UUID.randomUUID().toString()
            }
            // update makes the widget read the newly written state.
            widget.update(context, glanceId)
        }
    }

    private fun enqueueUniquePeriodicTeaserHomeScreenWidgetUpdateWork(context: Context) {
        val workManager = WorkManager.getInstance(context.applicationContext)
        // The initial delay equals the 15-minute interval, so the first run comes one full period
        // after scheduling.
        val workRequest = PeriodicWorkRequestBuilder<TeaserHomeScreenWidgetUpdateWorker>(PERIODIC_WIDGET_UPDATE_DURATION.toJavaDuration())
            .setInitialDelay(PERIODIC_WIDGET_UPDATE_DURATION.toJavaDuration())
            .build()

        workManager.enqueueUniquePeriodicWork(
            "teaser-home-screen-widget-worker-$appIdentifier",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }
}
