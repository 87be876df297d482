/*
 * Names every editorial item kind and ties each one to the response class that holds its data.
 * getByType resolves a raw type string to a constant, and classType then gives the class to build
 * for it. Several constants share one class, and kinds without a class of their own resolve to
 * UnsupportedViewItem. Implementing Serializable lets a constant be written with Java
 * serialization.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.UnsupportedViewItem
import java.io.Serializable

/**
 * getByType matches incoming strings against these constant names, ignoring case, so renaming a
 * constant changes which strings it accepts.
 */
enum class EditorialViewItemType : Serializable {
    AnalysisEmbedArticle,
    AuthorArticle,
    AuthorContentArticle,
    BeforeAfterEmbedArticle,
    ChromelessEmbedArticle,
    ContainerNewsTeaser,
    Countdown,
    ElectionResultsWidget,
    ElectionStatusWidget,
    EmbedExternalArticle,
    ErrorMessage,
    EventWidget,
    FactboxEmbedArticle,
    FeatureTopArticle,
    GalleryImageEmbed,
    GalleryTopArticle,
    GenericBanner,
    HeaderContentArticle,
    ImageEmbedArticle,
    ImageHeader,
    ImageLeftNewsTeaser,
    ImageNewsTeaser,
    ListHeader,
    ListItemNewsTeaser,
    ListItemsContent,
    ListTitleNewsTeaser,
    LivePoll,
    LiveblogAnswer,
    LiveblogNext,
    LiveblogPost,
    LiveblogQuestion,
    LiveblogStatus,
    LivecenterTeaser,
    MediaTopArticle,
    MissingEmbedArticle,
    NewsfeedCaughtUp,
    NewsfeedTopArticle,
    NoImageNewsTeaser,
    ParagraphContentArticle,
    PartnerContentArticle,
    Podcast,
    PodcastEpisode,
    PowerlinkContentArticle,
    QuoteContentArticle,
    RawHTMLContentArticle,
    Reel,
    ReelDeck,
    ReelEmbedArticle,
    SWATEmbed,
    Section,
    Shortcut,
    SimpleParagraphContentArticle,
    SportTvGuide,
    StandFirstArticle,
    StaticImage,
    TeamStandingsArticle,
    TeaserDeck,
    TimestampArticle,
    TopArticle,
    VideoEmbedArticle,
    WidthConstrainedStaticImage
    ;

    companion object {
        /**
         * Lowercases both sides and returns the first name match, so "reel" and "REEL" both give
         * Reel. A null type gives null because null?.lowercase() is null and no name equals it. An
         * unknown string also gives null, so callers must handle the miss. Kotlin's lowercase()
         * uses the root locale, so the match does not change with device language. values() builds
         * a fresh array on each call, and the search is linear.
         */
        fun getByType(type: String?): EditorialViewItemType? =
            values().find { it.name.lowercase() == type?.lowercase() }
    }

    /**
     * The when is an expression with a branch for every constant and no else, so a new constant
     * fails to compile until it is mapped here. The suppression covers the cyclomatic complexity
     * that this branch count produces.
     */
    @Suppress("CyclomaticComplexMethod")
    val classType: Class<*>
        get() =
            when (this) {
                ParagraphContentArticle -> EditorialParagraphContent::class.java
                HeaderContentArticle -> HeaderContentItem::class.java
                StandFirstArticle -> EditorialStandfirstContent::class.java
                AuthorContentArticle -> EditorialAuthorContent::class.java
                // Embedded videos, reels and MediaTopArticle (further down) all read into
                // EditorialVideoContent, so only its viewType tells them apart.
                VideoEmbedArticle, Reel -> EditorialVideoContent::class.java
                ImageEmbedArticle -> EditorialImageEmbedContent::class.java
                GalleryImageEmbed -> GalleryImageEmbedContent::class.java
                NewsfeedTopArticle -> NewsFeedTopViewContent::class.java
                TopArticle -> EditorialTop::class.java
                // Shares EditorialHTMLContent with RawHTMLContentArticle further down.
                EmbedExternalArticle -> EditorialHTMLContent::class.java
                StaticImage -> EditorialStaticImageContent::class.java
                WidthConstrainedStaticImage -> StaticImageConstrainedEmbedContent::class.java
                LivecenterTeaser -> LiveDeckPromo::class.java
                Section -> SectionView::class.java
                ErrorMessage -> ErrorMessageContent::class.java
                LiveblogStatus -> LiveBlogStatusContent::class.java
                LiveblogQuestion -> LiveBlogQuestionContent::class.java
                LiveblogAnswer -> LiveBlogAnswerContent::class.java
                LiveblogPost -> LiveBlogPostContent::class.java
                LiveblogNext -> LiveBlogNextContent::class.java
                FactboxEmbedArticle -> EditorialToolboxEmbedContent::class.java
                PartnerContentArticle -> EditorialPartnerContent::class.java
                SWATEmbed -> SWATEmbedContent::class.java
                AnalysisEmbedArticle -> EditorialToolboxAnalysis::class.java
                // GalleryTopArticle, SportTvGuide and Podcast have no class of their own and map
                // to the shared UnsupportedViewItem.
                GalleryTopArticle -> UnsupportedViewItem::class.java
                SportTvGuide -> UnsupportedViewItem::class.java
                QuoteContentArticle -> EditorialQuoteContent::class.java
                TeaserDeck -> EditorialTeaserDeck::class.java
                ListHeader -> EditorialListHeader::class.java
                ListItemsContent -> TeaserViewListContent::class.java
                NewsfeedCaughtUp -> NewsFeedCaughtUpContent::class.java
                MissingEmbedArticle -> EditorialMissingContent::class.java
                RawHTMLContentArticle -> EditorialHTMLContent::class.java
                FeatureTopArticle -> EditorialFeatureTopContent::class.java
                ContainerNewsTeaser -> TeaserViewItemGroup::class.java
                ImageHeader -> ViewItemImageHeader::class.java
                LivePoll -> EditorialLivePollContent::class.java
                ListTitleNewsTeaser -> TeaserViewListTitle::class.java
                AuthorArticle -> EditorialAuthorArticleContent::class.java
                // Four teaser layouts share GenericNewsTeaser; classType alone cannot tell them
                // apart, and only the constant can.
                ImageNewsTeaser,
                ListItemNewsTeaser,
                ImageLeftNewsTeaser,
                NoImageNewsTeaser -> GenericNewsTeaser::class.java
                GenericBanner -> ViewItemBanner::class.java
                MediaTopArticle -> EditorialVideoContent::class.java
                ElectionResultsWidget -> EditorialElectionResultsWidget::class.java
                Countdown -> EditorialCountdownItem::class.java
                TeamStandingsArticle -> EditorialTeamStandingsContent::class.java
                ElectionStatusWidget -> EditorialElectionStatusWidget::class.java
                BeforeAfterEmbedArticle -> BeforeAfterEmbedArticleContent::class.java
                ReelEmbedArticle -> EditorialReelEmbedContent::class.java
                ChromelessEmbedArticle -> EditorialToolboxChromelessContent::class.java
                ReelDeck -> ReelDeckContent::class.java
                Shortcut -> ShortcutContent::class.java
                TimestampArticle -> EditorialTimestampContent::class.java
                // Podcast itself is unsupported, while PodcastEpisode on the next line has its own
                // teaser class.
                Podcast -> UnsupportedViewItem::class.java
                PodcastEpisode -> PodcastTeaserItem::class.java
                EventWidget -> ViewItemEventWidget::class.java
                PowerlinkContentArticle -> EditorialPowerlinkContent::class.java
                SimpleParagraphContentArticle -> EditorialSimpleParagraphContent::class.java
            }
}
