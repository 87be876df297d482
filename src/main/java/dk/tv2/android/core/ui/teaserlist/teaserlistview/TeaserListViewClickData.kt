/*
 * Bundles eleven callbacks that a teaser list calls on user actions into one value. Each callback
 * receives the data of what was acted on: a path, a section id, a promo banner, article data, a
 * service message, a tab title, a video entity or a link.
 */
package dk.tv2.android.core.ui.teaserlist.teaserlistview

import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData
import dk.tv2.android.core.ui.article.ShowArticleData

data class TeaserListViewClickData(
    val onResultWidgetButtonClick: (path: String) -> Unit,
    val onPromoClick: (viewItemBanner: ViewItemBanner) -> Unit,
    val onCandidateButtonClick: (sectionId: String) -> Unit,
    val onTeaserClick: (showArticleData: ShowArticleData) -> Unit,
    val onShortcutClick: (sectionId: String) -> Unit,
    val onServiceMessageClick: (serviceMessageViewData: ServiceMessageViewData) -> Unit,
    val tabOverflowClickListener: (title: String) -> Unit,
    val onReloadClicked: () -> Unit,
    val showVideoScreen: (videoEntity: VideoEntity) -> Unit,
    val openInternalLink: (link: String) -> Unit,
    val openExternalLink: (link: String) -> Unit
)
