/*
 * Groups, in one value, the twelve click and event callbacks that article content sends back to
 * its owner, so a caller passes a single object instead of separate lambdas.
 */
package dk.tv2.android.core.ui.article

import dk.tv2.android.core.domain.entity.AdobeWebEvent
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.servicemessage.ServiceMessageViewData

/**
 * As a data class, equals compares every lambda field, and lambda expressions compare by identity,
 * so two instances built from freshly created lambdas are unequal even when they behave alike.
 */
internal data class ArticleClickData(
    val onShortcutClick: (linkUrl: String) -> Unit,
    val onAuthorLinkClick: (linkUrl: String) -> Unit,
    val onHTMLLinkClicked: (linkUrl: String) -> Unit,
    val onPromoClick: (promo: ViewItemBanner) -> Unit,
    val onTeaserClick: (information: ShowArticleData) -> Unit,
    val onServiceMessageClick: (serviceMessage: ServiceMessageViewData) -> Unit,
    val onAdobeWebEvent: (adobeWebEvent: AdobeWebEvent) -> Unit,
    val onReloadClick: () -> Unit,
    val onElectionWidgetClick: (electionId: String) -> Unit,
    val onShareClick: () -> Unit,
    val onPodcastTitleClick: (podcastEpisode: PodcastEpisode) -> Unit,
    val onPodcastPlayButtonClick: (podcastEpisode: PodcastEpisode) -> Unit
)
