/*
 * Maps a push tag response to a PushTag, turning null text fields into empty strings and starting
 * each tag unselected.
 */
package dk.tv2.android.core.domain.data.network.mapper.push

import dk.tv2.android.core.domain.data.network.response.push.PushTagResponse
import dk.tv2.android.core.domain.entity.push.PushTag

fun PushTagResponse.toEntity(): PushTag {
    return PushTag(
        tag = tag ?: "",
        description = description ?: "",
        name = name ?: "",
        sectionId = sectionId ?: "",
        isPrimary = isPrimary,
        isSelected = false
    )
}
