/*
 * Ties a section id, defaulting to "-1", to its promos and URL tabs.
 */
package dk.tv2.android.core.domain.entity.config

import java.io.Serializable

class SectionConfig(
    val sectionId: String = "-1",
    val promos: List<Promo> = listOf(),
    val urlTabs: List<UrlTab> = listOf()
) : Serializable
