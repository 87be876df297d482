/*
 * Reads typed navigation arguments for the destinations that take them, from either a
 * SavedStateHandle or a NavBackStackEntry. The reified extensions turn the requested type into a
 * Class and pass it to the matching non-inline overload. That overload picks the destination by
 * comparing the Class, delegates to the destination's argsFrom, and casts the result back to T.
 * Both overloads carry the same eight-entry mapping, so an argument class added to one must also
 * be added to the other.
 */
package dk.tv2.vejr

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.destinations.DayForecastScreenDestination
import dk.tv2.vejr.destinations.FullscreenVideoDialogDestination
import dk.tv2.vejr.destinations.InternalWebArticleScreenDestination
import dk.tv2.vejr.destinations.LocationPickerMapDestination
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.destinations.MorningNotificationTimePickerDialogDestination
import dk.tv2.vejr.destinations.WidgetSearchScreenDestination
import dk.tv2.vejr.frontpage.dayforecast.DayForecastNavArgs
import dk.tv2.vejr.locations.LocationSearchNavArgs

inline fun <reified T : Any?> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}

inline fun <reified T : Any?> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

/**
 * A class with no branch here, including a destination's NavArgs that was never added, fails with
 * IllegalStateException instead of returning null. For example, asking for DayForecastNavArgs
 * yields DayForecastScreenDestination.argsFrom(argsContainer).
 */
fun <T : Any?> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // The cast to T is unchecked because T is erased, so a branch that returns the wrong type
    // would only fail where the caller uses the value.
    @Suppress("UNCHECKED_CAST")
    return when (argsClass) {
        DayForecastNavArgs ::class.java -> DayForecastScreenDestination.argsFrom(argsContainer)
        MorningNotificationTimePickerDialogDestination.NavArgs::class.java -> MorningNotificationTimePickerDialogDestination.argsFrom(argsContainer)
        LocationPickerMapDestination.NavArgs::class.java -> LocationPickerMapDestination.argsFrom(argsContainer)
        LocationSearchNavArgs::class.java -> LocationSearchScreenDestination.argsFrom(argsContainer)
        InternalWebArticleScreenDestination.NavArgs::class.java -> InternalWebArticleScreenDestination.argsFrom(argsContainer)
        WidgetSearchScreenDestination.NavArgs::class.java -> WidgetSearchScreenDestination.argsFrom(argsContainer)
        FullscreenVideoDialogDestination.NavArgs::class.java -> FullscreenVideoDialogDestination.argsFrom(argsContainer)
        ArticleScreenDestination.NavArgs::class.java -> ArticleScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
}

/**
 * Uses the same mapping as the SavedStateHandle overload, applied to a back stack entry.
 */
fun <T : Any?> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    @Suppress("UNCHECKED_CAST")
    return when (argsClass) {
        DayForecastNavArgs ::class.java -> DayForecastScreenDestination.argsFrom(argsContainer)
        MorningNotificationTimePickerDialogDestination.NavArgs::class.java -> MorningNotificationTimePickerDialogDestination.argsFrom(argsContainer)
        LocationPickerMapDestination.NavArgs::class.java -> LocationPickerMapDestination.argsFrom(argsContainer)
        LocationSearchNavArgs::class.java -> LocationSearchScreenDestination.argsFrom(argsContainer)
        InternalWebArticleScreenDestination.NavArgs::class.java -> InternalWebArticleScreenDestination.argsFrom(argsContainer)
        WidgetSearchScreenDestination.NavArgs::class.java -> WidgetSearchScreenDestination.argsFrom(argsContainer)
        FullscreenVideoDialogDestination.NavArgs::class.java -> FullscreenVideoDialogDestination.argsFrom(argsContainer)
        ArticleScreenDestination.NavArgs::class.java -> ArticleScreenDestination.argsFrom(argsContainer)
        else -> throw IllegalStateException("Class $argsClass is not a navigation arguments class!")
    } as T
}
