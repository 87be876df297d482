/*
 * Defines five shared pager pages, each pairing a drawable with a title string and a description
 * string. LoginFeatureBottomSheetType lists them in different orders.
 */
package dk.tv2.android.core.ui.login.feature

import dk.tv2.android.core.ui.R

/**
 * Every LoginFeatureBottomSheetType includes this page, and the same is true of bookmark.
 */
internal val podcast = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_podcast,
    titleResId = R.string.login_feature_bottom_sheet_title_podcast,
    descriptionResId = R.string.login_feature_bottom_sheet_description_podcast,
)

internal val bookmark = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_bookmark,
    titleResId = R.string.login_feature_bottom_sheet_title_bookmark,
    descriptionResId = R.string.login_feature_bottom_sheet_description_bookmark,
)

/**
 * READ_ALOUD is the only type that lists this page.
 */
internal val readAloud = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_readaloud,
    titleResId = R.string.login_feature_bottom_sheet_title_readaloud,
    descriptionResId = R.string.login_feature_bottom_sheet_description_readaloud,
)

/**
 * Four types use this page: PODCAST, CONTINUE_READING, DARK_MODE and READ_ALOUD.
 */
internal val darkMode = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_darkmode,
    titleResId = R.string.login_feature_bottom_sheet_title_dark_mode,
    descriptionResId = R.string.login_feature_bottom_sheet_description_dark_mode,
)

/**
 * PODCAST_SPORT_TOUR_DE_FRANCE is the only type that uses this page, and it shows it first.
 */
internal val tourDeFrance = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_tour_de_france,
    titleResId = R.string.login_feature_bottom_sheet_title_tdf,
    descriptionResId = R.string.login_feature_bottom_sheet_description_tdf,
)
