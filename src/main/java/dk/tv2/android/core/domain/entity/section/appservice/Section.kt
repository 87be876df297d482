/*
 * Holds one navigation section's settings as a mutable record that can go through Java
 * serialization. Every field has a default, so an instance can be built with no arguments.
 */
package dk.tv2.android.core.domain.entity.section.appservice

import dk.tv2.android.core.domain.entity.section.ChartbeatSection
import java.io.Serializable

/**
 * As a data class, equality and hashCode cover all sixteen constructor fields, including the
 * view-state flags hasBeenShown and isSelected, so changing any var changes equality.
 */
data class Section(
    val sectionId: String = "",
    var sectionName: String? = null,
    var title: String = "",
    var type: String = "",
    var color: String = "f0f0f0",
    var iconUrl: String = "",
    var chartbeatSection: ChartbeatSection = ChartbeatSection.EMPTY,
    var sortOrder: Int = 0,
    var contentURL: String = "",
    var associatedSport: String = "",
    val urlTabs: List<UrlTab> = listOf(),
    var sectionTabs: List<UrlTab> = listOf(),
    var hasBeenShown: Boolean = false,
    var isSelected: Boolean = false,
    var navigationBackgroundUrl: String = "",
    var navigationLogoUrl: String = ""
) : Serializable
