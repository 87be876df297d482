/*
 * Maps each bottom-sheet type to the ordered pages its pager shows. The collector reads items by
 * the pager's current index, so each list sets the page order and count.
 */
package dk.tv2.android.core.ui.login.feature

/**
 * The empty default is never used, because every entry passes its own list.
 */
enum class LoginFeatureBottomSheetType(val items: List<LoginFeatureBottomSheetPagerItem> = emptyList()) {
    PODCAST(
        listOf(
            podcast,
            darkMode,
            bookmark,
        ),
    ),
    CONTINUE_READING(
        listOf(
            bookmark,
            podcast,
            darkMode,
        ),
    ),
    DARK_MODE(
        listOf(
            darkMode,
            podcast,
            bookmark,
        ),
    ),
    READ_ALOUD(
        listOf(
            readAloud,
            darkMode,
            podcast,
            bookmark,
        ),
    ),
    SPORT(
        listOf(
            podcast,
            bookmark,
        ),
    ),
    /**
     * Lists the same pages, in the same order, as SPORT.
     */
    PODCAST_SPORT(
        listOf(
            podcast,
            bookmark,
        ),
    ),
    PODCAST_SPORT_TOUR_DE_FRANCE(
        listOf(
            tourDeFrance,
            podcast,
            bookmark,
        ),
    ),
}
