/*
 * Describes one section with its list of URL tabs, where type, contentURL and associatedSport are
 * mutable.
 */
package dk.tv2.android.core.domain.data.network.response.appservice.section

/**
 * sectionName and associatedSport default to an empty string rather than null, though both types
 * allow null.
 */
data class SectionResponse(
    val color: String,
    val sectionId: String,
    val sectionName: String? = "",
    val sortOrder: Int,
    val statistics: String,
    val title: String,
    var type: String = "",
    var contentURL: String?,
    var associatedSport: String? = "",
    val sectionTabs: List<UrlTabResponse>,
    val navigationBackgroundUrl: String?,
    val navigationLogoUrl: String?
)
