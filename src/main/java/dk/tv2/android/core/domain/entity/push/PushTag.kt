/*
 * Describes one push tag with primary and selected flags; every field is mutable with a default,
 * and it is Java-serializable.
 */
package dk.tv2.android.core.domain.entity.push

import java.io.Serializable

class PushTag(
        var tag: String = "",
        var description: String = "",
        var name: String = "",
        var sectionId: String = "",
        var isPrimary: Boolean = false,
        var isSelected: Boolean = false
) : Serializable
