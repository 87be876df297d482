/*
 * Shows a Glance home-screen weather widget that picks a small, medium or large layout from the
 * size being rendered and fills it with a forecast loaded for a geoname id kept in the widget's
 * Glance state. Each provideGlance call schedules an hourly WorkManager job, then composes the
 * content and starts collectors. Each widget id gets one collector that copies each geoname id
 * emitted by the location store into the state key and calls update. The updated key re-runs the
 * content's LaunchedEffect, which fetches the forecast. The collectors map lives in the companion,
 * so all instances share it.
 */
package dk.tv2.vejr.widget.ui

import android.content.Context

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.color.ColorProviders
import androidx.glance.currentState
import androidx.glance.material3.ColorProviders
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.glance.getAppWidgetId
import dk.tv2.vejr.main.CoreDomain
import dk.tv2.vejr.widget.HomeScreenWidgetEntryPoint
import dk.tv2.vejr.widget.HomeScreenWidgetUpdateWorker
import dk.tv2.vejr.widget.domain.entity.WidgetForecast

import java.util.concurrent.ConcurrentHashMap

import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeScreenWidget(private val isTablet: Boolean) : GlanceAppWidget() {

    /**
     * Responsive mode composes the content once for each of the 16 sizes from getAllWidgetSizes,
     * and LocalSize reports the size of the pass being composed.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(getAllWidgetSizes(isTablet))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Scheduling runs on every provideGlance call, before any content is provided.
        schedulePeriodicWidgetUpdate(context)
        val repository = HomeScreenWidgetEntryPoint.getWeatherWidgetRepository(context)

        provideContent {
            // Keyed on id, so the effect starts once per composition of this widget;
            // observeAndUpdateWidgets still walks all widget ids and skips those already
            // collected.
            LaunchedEffect(key1 = id) {
                observeAndUpdateWidgets(context)
            }
            HomeScreenWidgetContent(repository = repository, isTablet = isTablet)
        }
    }

    @Composable
    fun HomeScreenWidgetContent(
        repository: WeatherWidgetRepository,
        isTablet: Boolean,
        modifier: GlanceModifier = GlanceModifier,
    ) {
        val prefs = currentState<Preferences>()
        val urn = prefs[widgetUpdateTriggerKey]
        val data = remember { mutableStateOf<WidgetForecast?>(null) }
        // Re-runs whenever the stored geoname id changes; with no id the data is set to null and
        // nothing is drawn until a forecast arrives.
        LaunchedEffect(urn) {
            data.value = urn?.let { repository.getWidgetWeatherData(it) }
        }
        GlanceTheme(colors = homeScreenWidgetColors()) {
            val size = LocalSize.current
            data.value?.let {
                // On a phone dpSize(3) is 180dp, so 110x180 is small, 250x110 is medium, and any
                // size taller than 180dp falls to large.
                when {
                    size.isSmall(isTablet = isTablet) -> WeatherWidgetSmall(
                        forecast = it, isTablet = CoreDomain.isTablet(), modifier = GlanceModifier,
                    )

                    size.isMedium(isTablet = isTablet) -> WeatherWidgetMedium(
                        forecast = it, isTablet = CoreDomain.isTablet(), modifier = GlanceModifier,
                    )

                    else -> WeatherWidgetLarge(
                        forecast = it, isTablet = CoreDomain.isTablet(), modifier = GlanceModifier,
                    )
                }
            }
        }
    }

    @Composable
    private fun homeScreenWidgetColors(): ColorProviders {
        // Only background and onBackground are set; every other role keeps the Material 3 default
        // of its light or dark scheme.
        return ColorProviders(
            light = lightColorScheme(
                background = TV2Colors.WHITE,
                onBackground = TV2Colors.MIDNIGHT,
            ), dark = darkColorScheme(
                background = TV2Colors.MIDNIGHT,
                onBackground = TV2Colors.WHITE,
            )
        )
    }

    suspend fun observeAndUpdateWidgets(context: Context) {
        val manager = GlanceAppWidgetManager(context)
        val glanceWidget = this

        // Ids are looked up by class, so this instance finds widgets of every
        // isTablet value.
        val glanceIdList = manager.getGlanceIds(glanceWidget::class.java)

        // Each widget gets one collector on the IO dispatcher, kept while it runs; a call for a
        // widget whose collector runs starts no other. The location store may emit a new geoname
        // id for it at any time.
        glanceIdList.forEach { glanceId ->
            if (collectors[glanceId]?.isActive == true) return@forEach
            // The job is stored under its id so the isActive check above finds it; it runs in its
            // own scope, so ending the composition's LaunchedEffect does not cancel it.
            collectors[glanceId] = CoroutineScope(Dispatchers.IO).launch {
                HomeScreenWidgetEntryPoint.getLocationDataStore(context)
                    .observeWidgetGeoNameId(glanceId.getAppWidgetId(context))
                    .collect { geonameId ->
                        updateAppWidgetState(
                            context = context,
                            glanceId = glanceId,
                        ) { prefs ->
                            prefs[widgetUpdateTriggerKey] = geonameId
                        }
                        // The key is written before update, so the recomposed content reads the
                        // new geoname id and fetches its forecast.
                        glanceWidget.update(context = context, id = glanceId)
                    }
            }
        }
    }

    private fun schedulePeriodicWidgetUpdate(context: Context) {
        val manager = WorkManager.getInstance(context.applicationContext)
        // Both the repeat interval and the first delay are 60 minutes, so the first worker run
        // comes an hour after scheduling.
        val work = PeriodicWorkRequestBuilder<HomeScreenWidgetUpdateWorker>(
            PERIODIC_WIDGET_UPDATE_DURATION.toJavaDuration()
        ).setInitialDelay(PERIODIC_WIDGET_UPDATE_DURATION.toJavaDuration())
            .build()
        // KEEP leaves an already enqueued job with this name untouched, so repeated calls do not
        // restart its timer.
        manager.enqueueUniquePeriodicWork(
            "HomeScreenWidgetUpdateWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            work,
        )
    }

    companion object {
        /**
         * Width and height each span 1 to 4 cells, giving 16 sizes; on a phone the sides are 40,
         * 110, 180 or 250dp.
         */
        fun getAllWidgetSizes(isTablet: Boolean): Set<DpSize> = buildSet {
            for (row in 1..4) {
                val width = dpSize(row, isTablet)
                for (col in 1..4) {
                    val height = dpSize(col, isTablet)
                    add(DpSize(width, height))
                }
            }
        }

        /**
         * Both sides are at most 3 cells.
         */
        fun DpSize.isSmall(isTablet: Boolean) =
            height <= dpSize(3, isTablet) && width <= dpSize(3, isTablet)

        /**
         * No taller than 3 cells but wider than 3; any size taller than 3 cells is neither small
         * nor medium.
         */
        fun DpSize.isMedium(isTablet: Boolean) =
            height <= dpSize(3, isTablet) && width > dpSize(3, isTablet)

        // Approximate size in dp of a widget spanning the given number of cells.
        private fun dpSize(widgetUnits: Int, isTablet: Boolean): Dp {
            // A tablet cell counts 120dp and a phone cell 70dp, less 30dp overall; 2 tablet cells
            // give 210dp.
            return if (isTablet) {
                ((120 * widgetUnits).dp - 30.dp)
            } else {
                ((70 * widgetUnits).dp - 30.dp)
            }
        }
        /**
         * Holds the geoname id as a string in each widget's Glance preferences; the collectors
         * write it and the content reads it.
         */
        val widgetUpdateTriggerKey = stringPreferencesKey("urnUpdateTrigger")
        /**
         * Entries are only replaced here once their job is no longer active, never removed.
         */
        private val collectors = ConcurrentHashMap<GlanceId, Job>()
        private val PERIODIC_WIDGET_UPDATE_DURATION = 60.minutes
    }
}
