package dk.tv2.android.core.domain.entity.section.appservice

import java.io.Serializable

/**
 * One tab of a section: its title and the address of its content.
 */
data class UrlTab(
    val title: String = "",
    val url: String = "",
) : Serializable
