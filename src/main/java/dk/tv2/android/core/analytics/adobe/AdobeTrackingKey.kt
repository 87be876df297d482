/*
 * Maps each tracking key to the dotted name Adobe receives, read through value; the part before
 * the dot is always action, content or segment.
 */
package dk.tv2.android.core.analytics.adobe

/**
 * Keys used when tracking events to Adobe
 */
enum class AdobeTrackingKey(val value: String) {
    ARTICLE_BREAKING("action.articleBreaking"),
    ARTICLE_CLICKED("action.articleClicked"),
    ARTICLE_HAS_VIDEO("action.videoArticleViewed"),
    ARTICLE_LIVE("action.articleLive"),
    ARTICLE_VIEW("action.articleView"),
    EXIT_LINK("action.exitlinklabel"),
    FROM_PUSH("content.fromPush"),
    HAS_NEWS("content.nyhederInstalled"),
    HAS_PLAY("content.playInstalled"),
    HAS_SPORT("content.sportInstalled"),
    HAS_TVTID("content.tvtidInstalled"),
    HAS_WEATHER("content.vejrInstalled"),
    IDFA("segment.idfa"),
    LOGIN_STATUS("segment.loginstatus"),
    MCVID("segment.mcvid"),
    PLATFORM("content.platform"),
    PLAY_LINK_CLICKED("action.playLinkClicked"),
    PLAY_VIDEO_ID("action.playVideoId"),
    POSITION_ARTICLE("action.positionArticle"),
    SCREEN_NAME("content.screenName"),
    SITE("content.site"),
    SOCIAL_SHARE("action.socialShare"),
    SPORT("content.sport"),
    TRACE_ID("segment.traceid"),
    USER_INTERACTION("action.userInteractionLabel"),
    /**
     * Keys are kept in alphabetical order of constant name; inserting one here shifts the ordinal
     * of every later constant.
     */
    UUID("action.uuid");
}
