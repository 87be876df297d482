/*
 * Bundles into one value the callbacks that a teaser list's clickable elements invoke. Each field
 * is a function that receives the clicked item's data, such as a link string, banner, video,
 * article data or resolver action.
 */
package dk.tv2.android.core.editorial.ui.teaserlist

import dk.tv2.android.core.common.resolver.ResolverAction
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialCountdownItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemBanner
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ViewItemEventWidget
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData
import dk.tv2.android.core.player.entity.CoreVideo

/**
 * As a data class, equals and hashCode compare the stored function objects, so two instances built
 * from separately created lambdas compare unequal.
 */
data class TeaserListViewClickData(
    val onCandidateButtonClick: (String) -> Unit,
    val onDeeplinkClick: (String) -> Unit,
    val onPromoClick: (ViewItemBanner) -> Unit,
    val onReelClick: (CoreVideo, String) -> Unit,
    val onResolvedItemClick: (ResolverAction) -> Unit,
    val onResultWidgetButtonClick: (String) -> Unit,
    val onTeaserClick: (ShowArticleData) -> Unit,
    val onViewItemEventWidgetClick: (ViewItemEventWidget) -> Unit,
    val openExternalLink: (String) -> Unit,
    val openInternalLink: (String) -> Unit,
    val showVideoScreen: (CoreVideo) -> Unit,
    val onElectionCountdownCTAButtonClick: (EditorialCountdownItem) -> Unit,
)
