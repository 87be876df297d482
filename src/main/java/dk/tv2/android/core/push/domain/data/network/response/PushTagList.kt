/*
 * Network response body holding the tag list directly as Room entities.
 */
package dk.tv2.android.core.push.domain.data.network.response

import dk.tv2.android.core.push.domain.entity.PushTagEntity

data class PushTagList(
    val tags: List<PushTagEntity>
)
