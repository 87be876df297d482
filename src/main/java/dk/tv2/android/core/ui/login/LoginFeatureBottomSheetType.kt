/*
 * Each constant orders its pages; list index equals pager page, so READ_ALOUD has four pages.
 */
package dk.tv2.android.core.ui.login

enum class LoginFeatureBottomSheetType(val items: List<LoginFeatureBottomSheetPagerItem>) {
    PODCAST(listOf(podcast, darkMode, bookmark)),
    CONTINUE_READING(listOf(bookmark, podcast, darkMode)),
    DARK_MODE(listOf(darkMode, podcast, bookmark)),
    READ_ALOUD(listOf(readAloud, darkMode, podcast, bookmark))
}
