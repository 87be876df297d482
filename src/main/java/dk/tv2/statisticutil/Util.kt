/*
 * Translates navigation-source and category strings from tracking events into page-type and
 * position labels, and builds StatisticsHelper.EventDataHolder values with nulls replaced by empty
 * strings or false. Every method is stateless and @JvmStatic, so Java can call them on the class.
 * The mapping functions all switch on the same navigationSource keys, so a new source must be
 * added to each of them to be handled consistently.
 */
package dk.tv2.statisticutil

object Util {


    /**
     * Some constants act both as incoming source keys and as returned labels. For example, RELATED
     * is matched as a source and is also returned as a position.
     */
    private const val POWER_LINK = "power_link"
    private const val RELATED = "relaterede"
    private const val WEATHER_FRONTPAGE_NEWS = "Vejr forside nyheder"
    private const val SEE_ALSO = "Se også"
    private const val WEATHER_NEWS = "vejrnyheder"
    private const val WEATHER_FRONTPAGE = "Vejr forside"
    private const val FRONTPAGE = "Forside"
    private const val SECTION_FRONTPAGE = "Sektionforside"
    private const val SECTION = "section"
    private const val ARTICLE = "Artikel"
    private const val LATEST_NEWS = "Seneste nyt"
    private const val MOST_SEEN = "Mest sete"
    private const val TOP_STORIES = "Tophistorier"
    private const val EMPTY = ""

    /**
     * Every null argument becomes an empty string or false, so the holder never carries nulls.
     * Note that "from" fills typeOfPage and "position" fills position.
     */
    @JvmStatic
    fun createDataholder(
        itemIdentifier: String?, itemTitle: String?, itemIsBraking: Boolean?,
        itemIsLive: Boolean?, itemHasVideo: Boolean?, itemVideoGuid: String?,
        from: String?, position: String?, seeAlsoArticle: Boolean?
    ): StatisticsHelper.EventDataHolder =
        StatisticsHelper.EventDataHolder(
            typeOfPage = from ?: EMPTY, position = position ?: EMPTY,
            articleUUID = itemIdentifier ?: EMPTY, screenName = itemTitle ?: EMPTY,
            isArticlePositionClicked = seeAlsoArticle ?: false, breakingArticle = itemIsBraking ?: false,
            liveArticle = itemIsLive ?: false, videoArticle = itemHasVideo ?: false, videoId = itemVideoGuid ?: EMPTY
        )

    /**
     * Screen-only holder: just screenName is set; every other field is empty or false.
     */
    @JvmStatic
    fun createDataholder(screenName: String): StatisticsHelper.EventDataHolder =
        StatisticsHelper.EventDataHolder(typeOfPage = EMPTY, position = EMPTY, articleUUID = EMPTY,
            screenName = screenName, isArticlePositionClicked = false, breakingArticle = false, liveArticle = false, videoArticle = false, videoId = EMPTY)


    /**
     * A null source gives EMPTY, and any unknown source falls back to the section front page.
     * Example: source "section" with category "Mest sete" gives "Forside". With a null category it
     * gives "Sektionforside", and with any other category it returns that category itself.
     */
    @JvmStatic
    fun getNavigationSource(itemCategory: String?, navigationSource: String?): String = navigationSource?.let {
        when (navigationSource) {
            RELATED -> ARTICLE
            POWER_LINK -> POWER_LINK
            WEATHER_FRONTPAGE, WEATHER_FRONTPAGE_NEWS -> FRONTPAGE
            SECTION -> when {
                itemCategory == null -> SECTION_FRONTPAGE
                itemCategory in listOf(EMPTY, LATEST_NEWS, MOST_SEEN, TOP_STORIES) -> FRONTPAGE
                else -> itemCategory
            }
            else -> SECTION_FRONTPAGE
        }
    } ?: EMPTY


    /**
     * Unknown sources return the category, or the label when the category is null. For "section",
     * a "Forside" category is reported as "Tophistorier".
     */
    @JvmStatic
    fun getPosition(itemCategory: String?, itemLabel: String, navigationSource: String): String =
        when (navigationSource) {
            WEATHER_FRONTPAGE_NEWS -> WEATHER_NEWS
            WEATHER_FRONTPAGE -> itemLabel
            POWER_LINK -> SEE_ALSO
            RELATED -> RELATED
            SECTION -> when (itemCategory) {
                LATEST_NEWS -> LATEST_NEWS
                MOST_SEEN -> MOST_SEEN
                FRONTPAGE, TOP_STORIES -> TOP_STORIES
                else -> itemLabel
            }
            else -> itemCategory ?: itemLabel
        }

    /**
     * True only for the two sources that getPosition maps to "Se også" and "relaterede".
     */
    @JvmStatic
    fun isArticlePositionClicked(navigationSource: String): Boolean = 
        navigationSource == POWER_LINK || navigationSource == RELATED
}
