/*
 * Defines the closed set of events the main screen can receive: object cases carry no data, while
 * data classes carry the ids, link, video, widget id, map type or share sheet the event needs.
 */
package dk.tv2.vejr.main

import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.vejr.util.deeplink.Deeplink

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class MainEvent {
    data object OnShowFrontPage : MainEvent()

    data object OnNavigateBack : MainEvent()

    data object OnLogin : MainEvent()

    data object OnRegister : MainEvent()

    data class OnShowArticle(val id: String, val navigationSource: String, val contentType: String) : MainEvent()

    data class OnOpenExternalLink(val url: String) : MainEvent()

    data class OnShowFullscreenVideo(val video: CoreVideo) : MainEvent()

    data class OnShowWidgetSearch(val appWidgetId: Int) : MainEvent()

    data class OnShowMap(val mapType: Deeplink.Map.MapType) : MainEvent()

    data class OnOpenShareSheet(val sheet: AndroidShareSheet) : MainEvent()
}
