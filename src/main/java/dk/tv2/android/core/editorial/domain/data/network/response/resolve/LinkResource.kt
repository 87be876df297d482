/*
 * Holds a resolved link's type and value, optionally with a video.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.resolve

import dk.tv2.android.core.player.entity.CoreVideo

data class LinkResource(
    val resourceType: LinkResourceType,
    val value: String,
    val video: CoreVideo? = null
)
