/*
 * Groups the title, icon and deeplink shown in a carousel header.
 */
package dk.tv2.android.core.sport.domain.entity.editorial

data class NavigationHeader(
    val title: String,
    val icon: String,
    val deeplink: String,
)
