/*
 * Describes a selectable region; equality and copy cover all four fields, including isSelected.
 */
package dk.tv2.android.core.domain.entity.region

import java.io.Serializable

data class Region(
    var identifier: String,
    val newIdentifier: String,
    var title: String,
    var isSelected: Boolean = false
) : Serializable
