/*
 * Declares the app's root navigation graph, which starts at the front page, holds the 24 listed
 * destinations and has no nested graphs. This list is also what NavGraph indexes by route, so a
 * destination left out of it is absent from root.destinationsByRoute.
 */
package dk.tv2.vejr

import dk.tv2.vejr.destinations.AddressSearchScreenDestination
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.destinations.CustomLocationScreenDestination
import dk.tv2.vejr.destinations.DayForecastScreenDestination
import dk.tv2.vejr.destinations.EditLocationScreenDestination
import dk.tv2.vejr.destinations.FrontpageScreenDestination
import dk.tv2.vejr.destinations.FullscreenVideoDialogDestination
import dk.tv2.vejr.destinations.InternalWebArticleScreenDestination
import dk.tv2.vejr.destinations.LocationPickerMapDestination
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.destinations.MapScreenDestination
import dk.tv2.vejr.destinations.MapSearchScreenDestination
import dk.tv2.vejr.destinations.MorningNotificationTimePickerDialogDestination
import dk.tv2.vejr.destinations.NewsScreenDestination
import dk.tv2.vejr.destinations.NotificationSettingsScreenDestination
import dk.tv2.vejr.destinations.OnboardingLocationScreenDestination
import dk.tv2.vejr.destinations.OnboardingNotificationScreenDestination
import dk.tv2.vejr.destinations.OnboardingRadarScreenDestination
import dk.tv2.vejr.destinations.PhotoUploadScreenDestination
import dk.tv2.vejr.destinations.WaterTemperatureScreenDestination
import dk.tv2.vejr.destinations.WeatherDeveloperModeScreenDestination
import dk.tv2.vejr.destinations.WeatherFeedbackScreenDestination
import dk.tv2.vejr.destinations.WeatherMyPageScreenDestination
import dk.tv2.vejr.destinations.WidgetSearchScreenDestination

/**
 * NavGraphs is a Kotlin object, so root is built on first access to NavGraphs and shared
 * afterwards.
 */
object NavGraphs {

    /**
     * The start destination FrontpageScreenDestination also appears in the list, so it can be
     * found by route like the others. Destinations here that take arguments, such as
     * DayForecastScreenDestination or ArticleScreenDestination, need matching branches in both
     * navArgs overloads.
     */
    val root = NavGraph(
        route = "root",
        startRoute = FrontpageScreenDestination,
        destinations = listOf(
            FrontpageScreenDestination,
            DayForecastScreenDestination,
            PhotoUploadScreenDestination,
            NotificationSettingsScreenDestination,
            MorningNotificationTimePickerDialogDestination,
            WeatherMyPageScreenDestination,
            WeatherFeedbackScreenDestination,
            WeatherDeveloperModeScreenDestination,
            EditLocationScreenDestination,
            WaterTemperatureScreenDestination,
            LocationPickerMapDestination,
            CustomLocationScreenDestination,
            AddressSearchScreenDestination,
            LocationSearchScreenDestination,
            MapSearchScreenDestination,
            InternalWebArticleScreenDestination,
            MapScreenDestination,
            WidgetSearchScreenDestination,
            NewsScreenDestination,
            OnboardingLocationScreenDestination,
            OnboardingRadarScreenDestination,
            OnboardingNotificationScreenDestination,
            FullscreenVideoDialogDestination,
            ArticleScreenDestination,
        ),
    )
}
