/*
 * Lists every my page row with the resources needed to draw it. Only CustomerService and
 * PrivacyPolicy open a link. They alone set rightIconResId and urlResId, and they share
 * R.drawable.open as the end icon, so each row in this enum has either both values or neither.
 * Every row sets a subtitle, so the null default of subtitleResId is never used here.
 */
package dk.tv2.android.core.ui.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.tv2.android.core.ui.R

/**
 * The rows my page can show: icon, title and subtitle of each, the icon at the row's end for rows
 * that open a link, and that link.
 */
enum class CoreMyPageItem(
    @DrawableRes val leftIconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int? = null,
    @DrawableRes val rightIconResId: Int? = null,
    @StringRes val urlResId: Int? = null,
) {
    /**
     * Rows like this one hold no link, so whatever a tap on them does is not kept in this enum.
     */
    Notification(
        leftIconResId = R.drawable.ic_my_page_notification,
        titleResId = R.string.my_page_item_notification_title,
        subtitleResId = R.string.my_page_item_notification_subtitle
    ),
    LatestNews(
        leftIconResId = R.drawable.ic_my_page_latest_news,
        titleResId = R.string.my_page_item_latest_news_title,
        subtitleResId = R.string.my_page_item_latest_news_subtitle
    ),
    LocalNews(
        leftIconResId = R.drawable.ic_my_page_local_news,
        titleResId = R.string.my_page_item_local_news_title,
        subtitleResId = R.string.my_page_item_local_news_subtitle
    ),
    DarkMode(
        leftIconResId = R.drawable.ic_my_page_dark_mode,
        titleResId = R.string.my_page_item_dark_mode_title,
        subtitleResId = R.string.my_page_item_dark_mode_subtitle
    ),
    Location(
        leftIconResId = R.drawable.ic_my_page_location,
        titleResId = R.string.my_page_item_location_title,
        subtitleResId = R.string.my_page_item_location_subtitle
    ),
    Photo(
        leftIconResId = R.drawable.ic_my_page_photo,
        titleResId = R.string.my_page_item_photo_title,
        subtitleResId = R.string.my_page_item_photo_subtitle
    ),
    WaterTemperature(
        leftIconResId = R.drawable.ic_my_page_water_temperature,
        titleResId = R.string.my_page_item_water_temperature_title,
        subtitleResId = R.string.my_page_item_water_temperature_subtitle
    ),
    Feedback(
        leftIconResId = R.drawable.ic_my_page_feedback,
        titleResId = R.string.my_page_item_feedback_title,
        subtitleResId = R.string.my_page_item_feedback_subtitle
    ),
    /**
     * The link is a string resource id, read through the resources like the title rather than held
     * as a literal.
     */
    CustomerService(
        leftIconResId = R.drawable.ic_my_page_customer_service,
        titleResId = R.string.my_page_item_customer_service_title,
        subtitleResId = R.string.my_page_item_customer_service_subtitle,
        rightIconResId = R.drawable.open,
        urlResId = R.string.my_page_item_customer_service_url
    ),
    PrivacyPolicy(
        leftIconResId = R.drawable.ic_my_page_privacy_policy,
        titleResId = R.string.my_page_item_privacy_policy_title,
        subtitleResId = R.string.my_page_item_privacy_policy_subtitle,
        rightIconResId = R.drawable.open,
        urlResId = R.string.my_page_item_privacy_policy_url
    ),
    /**
     * Unlike the two rows before it, OneTrust has no link and so no end icon either.
     */
    OneTrust(
        leftIconResId = R.drawable.ic_my_page_one_trust,
        titleResId = R.string.my_page_item_one_trust_title,
        subtitleResId = R.string.my_page_item_one_trust_subtitle
    ),
    /**
     * Developer is declared last, so it comes last in entries.
     */
    Developer(
        leftIconResId = R.drawable.ic_my_page_developer,
        titleResId = R.string.my_page_item_developer_title,
        subtitleResId = R.string.my_page_item_developer_subtitle
    )
}
