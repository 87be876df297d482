package dk.tv2.android.core.ui.article

import dk.tv2.android.core.common.util.AppIdentifier
import java.io.Serializable

/**
 * Arguments for the core article screen.
 * @param appIdentifier Identifier of the current app
 * @param articleId ID of the article to show
 * @param contentType Content type of the article
 * @param navigationSource Source from which the screen was opened
 * @param pinnedViewId Identifier for a pinned view
 */
data class CoreArticleArgs(
    val appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN,
    val articleId: String = "",
    val contentType: String = "",
    val navigationSource: String = "",
    val pinnedViewId: String = ""
) : Serializable
