/*
 * Names each kind of item a content list can show and links most kinds to the class that holds
 * that item's data. getByType turns a type string into an entry, ignoring case, and getClassType
 * then gives the class for that entry, so the string "topArticle" leads to TopArticle and then to
 * EditorialTop. Kinds with no class of their own fall back to UnSupported, and one class can back
 * more than one kind.
 */
package dk.tv2.android.core.domain.entity

import dk.tv2.android.core.domain.data.network.response.weather.WeatherTimeRangeResponse
import dk.tv2.android.core.domain.entity.article.EditorialAuthorArticleContent
import dk.tv2.android.core.domain.entity.article.EditorialAuthorContent
import dk.tv2.android.core.domain.entity.article.EditorialFeatureTopContent
import dk.tv2.android.core.domain.entity.article.EditorialHTMLContent
import dk.tv2.android.core.domain.entity.article.EditorialHeaderContent
import dk.tv2.android.core.domain.entity.article.EditorialImageEmbedContent
import dk.tv2.android.core.domain.entity.article.EditorialListHeader
import dk.tv2.android.core.domain.entity.article.EditorialMissingContent
import dk.tv2.android.core.domain.entity.article.EditorialParagraphContent
import dk.tv2.android.core.domain.entity.article.EditorialPartnerContent
import dk.tv2.android.core.domain.entity.article.EditorialPowerlinkContent
import dk.tv2.android.core.domain.entity.article.EditorialQuoteContent
import dk.tv2.android.core.domain.entity.article.EditorialSimpleParagraphContent
import dk.tv2.android.core.domain.entity.article.EditorialStandfirstContent
import dk.tv2.android.core.domain.entity.article.EditorialStaticImageContent
import dk.tv2.android.core.domain.entity.article.EditorialTeamStandingsContent
import dk.tv2.android.core.domain.entity.article.EditorialToolboxChromelessContent
import dk.tv2.android.core.domain.entity.article.EditorialToolboxEmbedContent
import dk.tv2.android.core.domain.entity.article.EditorialTop
import dk.tv2.android.core.domain.entity.article.EditorialVideoContent
import dk.tv2.android.core.domain.entity.article.GalleryImageEmbedContent
import dk.tv2.android.core.domain.entity.article.GalleryTop
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.article.LiveDeckPromo
import dk.tv2.android.core.domain.entity.article.PodcastTeaserItem
import dk.tv2.android.core.domain.entity.article.ShortcutContent
import dk.tv2.android.core.domain.entity.article.StaticImageConstrainedEmbedContent
import dk.tv2.android.core.domain.entity.article.TeaserViewListContent
import dk.tv2.android.core.domain.entity.article.TeaserViewListTitle
import dk.tv2.android.core.domain.entity.article.TourDeFranceRadioPromoContent
import dk.tv2.android.core.domain.entity.promo.ViewItemBanner
import dk.tv2.android.core.domain.entity.teaser.ServiceMessageContent
import dk.tv2.android.core.domain.entity.teaser.TeaserViewItemGroup
import dk.tv2.android.core.domain.entity.teaser.ViewItemAdContainer
import dk.tv2.android.core.domain.entity.weather.WeatherHeader
import dk.tv2.android.core.domain.entity.weather.WeatherNewsCarousel

/**
 * getByType matches input against these entry names, so renaming an entry changes which strings
 * resolve to it; a new entry also needs a getClassType branch or it gets the fallback class.
 */
enum class ViewItemType {
    AdView,
    AuthorContentArticle,
    AuthorArticle,
    ChromelessEmbedArticle,
    ContainerNewsTeaser,
    DeveloperSearch,
    EmbedExternalArticle,
    FactboxEmbedArticle,
    FeatureTopArticle,
    GalleryTopArticle,
    GalleryImageEmbed,
    GenericBanner,
    HeaderContentArticle,
    ImageEmbedArticle,
    ImageNewsTeaser,
    ImageLeftNewsTeaser,
    ListHeader,
    ListItemNewsTeaser,
    ListItemsContent,
    ListTitleNewsTeaser,
    LivecenterTeaser,
    MediaTopArticle,
    MissingEmbedArticle,
    NoImageNewsTeaser,
    ParagraphContentArticle,
    PartnerContentArticle,
    Podcast,
    PodcastEpisode,
    PowerlinkContentArticle,
    CandidateTestPromo,
    RadioPromo,
    Reel,
    QuoteContentArticle,
    RawHTMLContentArticle,
    Section,
    ServiceMessage,
    Shortcut,
    SimpleParagraphContentArticle,
    SportTvGuide,
    StandFirstArticle,
    StaticImage,
    TeamStandingsArticle,
    TopArticle,
    TourDeFranceRadioPromo,
    VideoEmbedArticle,
    WeatherWarning,
    WeatherNow,
    WeatherPeriod,
    WeatherNews,
    WeatherVideo,
    WeatherDay,
    WeatherAttribution,
    WeatherViewTitle,
    WidthConstrainedStaticImage,
    /**
     * As an ordinary entry, Unsupported is returned by getByType for the string "unsupported"; it
     * is never a default for unknown strings, which give null instead.
     */
    Unsupported;

    companion object {
        /**
         * Both sides are lowercased with Kotlin's locale-independent lowercase(), so "TOPARTICLE"
         * and "topArticle" both give TopArticle. A null type makes the right side null, which
         * equals no name, so null comes back, as it does for any unknown string. The scan is
         * linear over a fresh values() array on every call.
         */
        fun getByType(type: String?): ViewItemType? =
            values().find { inputType -> inputType.name.lowercase() == type?.lowercase() }
    }

    // Classes sharing a name with an entry are fully qualified so they are not taken for the entry
    fun getClassType(): Class<*> {
        // Several kinds share a class: VideoEmbedArticle, Reel and MediaTopArticle all give
        // EditorialVideoContent, EmbedExternalArticle and RawHTMLContentArticle both give
        // EditorialHTMLContent, and the four news-teaser kinds give GenericNewsTeaser, so the
        // returned class alone cannot tell those kinds apart.
        return when (this) {
            ChromelessEmbedArticle -> EditorialToolboxChromelessContent::class.java
            VideoEmbedArticle, Reel, MediaTopArticle -> EditorialVideoContent::class.java
            TopArticle -> EditorialTop::class.java
            FeatureTopArticle -> EditorialFeatureTopContent::class.java
            GalleryTopArticle -> GalleryTop::class.java
            AuthorContentArticle -> EditorialAuthorContent::class.java
            AuthorArticle -> EditorialAuthorArticleContent::class.java
            Section -> dk.tv2.android.core.domain.entity.section.appservice.Section::class.java
            ParagraphContentArticle -> EditorialParagraphContent::class.java
            StandFirstArticle -> EditorialStandfirstContent::class.java
            StaticImage -> EditorialStaticImageContent::class.java
            ImageEmbedArticle -> EditorialImageEmbedContent::class.java
            EmbedExternalArticle, RawHTMLContentArticle -> EditorialHTMLContent::class.java
            PartnerContentArticle -> EditorialPartnerContent::class.java
            FactboxEmbedArticle -> EditorialToolboxEmbedContent::class.java
            QuoteContentArticle -> EditorialQuoteContent::class.java
            MissingEmbedArticle -> EditorialMissingContent::class.java
            HeaderContentArticle -> EditorialHeaderContent::class.java
            ListHeader -> EditorialListHeader::class.java
            ListItemsContent -> TeaserViewListContent::class.java
            PowerlinkContentArticle -> EditorialPowerlinkContent::class.java
            TeamStandingsArticle -> EditorialTeamStandingsContent::class.java
            SimpleParagraphContentArticle -> EditorialSimpleParagraphContent::class.java
            WeatherViewTitle -> WeatherHeader::class.java
            WeatherNow -> dk.tv2.android.core.domain.entity.weather.WeatherNow::class.java
            ImageNewsTeaser, NoImageNewsTeaser, ImageLeftNewsTeaser, ListItemNewsTeaser -> GenericNewsTeaser::class.java
            ServiceMessage -> ServiceMessageContent::class.java
            ListTitleNewsTeaser -> TeaserViewListTitle::class.java
            // Unlike its neighbours, WeatherPeriod maps to a network response class rather than to
            // a class in the entity package.
            WeatherPeriod -> WeatherTimeRangeResponse::class.java
            WeatherNews -> WeatherNewsCarousel::class.java
            WeatherVideo -> dk.tv2.android.core.domain.entity.weather.WeatherVideo::class.java
            WeatherDay -> dk.tv2.android.core.domain.entity.weather.WeatherDay::class.java
            WeatherAttribution -> dk.tv2.android.core.domain.entity.weather.WeatherAttribution::class.java
            PodcastEpisode -> PodcastTeaserItem::class.java
            Shortcut -> ShortcutContent::class.java
            GalleryImageEmbed -> GalleryImageEmbedContent::class.java
            TourDeFranceRadioPromo -> TourDeFranceRadioPromoContent::class.java
            WidthConstrainedStaticImage -> StaticImageConstrainedEmbedContent::class.java
            GenericBanner -> ViewItemBanner::class.java
            LivecenterTeaser -> LiveDeckPromo::class.java
            ContainerNewsTeaser -> TeaserViewItemGroup::class.java
            AdView -> ViewItemAdContainer::class.java
            // Entries with no branch here, namely DeveloperSearch, Podcast, CandidateTestPromo,
            // RadioPromo, SportTvGuide and Unsupported, reach the else branch below and get
            // UnSupported; giving any of them a branch changes what callers receive for it.
            WeatherWarning -> dk.tv2.android.core.domain.entity.weather.WeatherWarning::class.java
            else -> UnSupported::class.java
        }
    }
}
