/*
 * Defines the four pages the sheet types share; JvmName fixes the Java class name that holds these
 * properties.
 */
@file:JvmName("LoginFeatureBottomSheetPagerItemKt")

package dk.tv2.android.core.ui.login

import dk.tv2.android.core.ui.R

/**
 * Podcast page, listed by all four sheet types, first only in PODCAST.
 */
internal val podcast = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_podcast,
    titleResId = R.string.login_feature_bottom_sheet_title_podcast,
    descriptionResId = R.string.login_feature_bottom_sheet_description_podcast
)

/**
 * Bookmark page, listed by all four types, first only in CONTINUE_READING.
 */
internal val bookmark = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_bookmark,
    titleResId = R.string.login_feature_bottom_sheet_title_bookmark,
    descriptionResId = R.string.login_feature_bottom_sheet_description_bookmark
)

/**
 * Read-aloud page, used only by READ_ALOUD, where it is first.
 */
internal val readAloud = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_readaloud,
    titleResId = R.string.login_feature_bottom_sheet_title_readaloud,
    descriptionResId = R.string.login_feature_bottom_sheet_description_readaloud
)

/**
 * Dark-mode page, listed by all four types, first only in DARK_MODE.
 */
internal val darkMode = LoginFeatureBottomSheetPagerItem(
    imageResId = R.drawable.ic_feature_darkmode,
    titleResId = R.string.login_feature_bottom_sheet_title_dark_mode,
    descriptionResId = R.string.login_feature_bottom_sheet_description_dark_mode
)
