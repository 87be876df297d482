/*
 * Nullable network model for one push tag, mapped to a Room entity with null strings replaced by
 * empty ones.
 */
package dk.tv2.android.core.push.domain.data.network.response

import dk.tv2.android.core.push.domain.entity.PushTagEntity

data class PushTagResponse(
    val tag: String? = null,
    val name: String? = null,
    val description: String? = null,
    val sectionId: String? = null,
    val isPrimary: Boolean = false,
    val sortOrder: Int = 0,
    val customSound: String = ""
) {
    companion object {
        /**
         * sortOrder and customSound are dropped, and isSelected keeps the entity default of false,
         * so mapped entities start unselected.
         */
        fun PushTagResponse.toEntity() = PushTagEntity(
            tag = tag ?: "",
            name = name ?: "",
            description = description ?: "",
            sectionId = sectionId ?: "",
            isPrimary = isPrimary
        )
    }
}
