package dk.tv2.android.core.ui.mypage

import androidx.annotation.DrawableRes

/**
 * One row of an app's own my page: its icon, texts, an optional icon at the end and the name the
 * row is tracked under.
 */
data class MyPageItemRowData(
    @DrawableRes val iconId: Int,
    val title: String,
    val description: String,
    @DrawableRes val detailIcon: Int?,
    val analyticsTitle: String,
)
