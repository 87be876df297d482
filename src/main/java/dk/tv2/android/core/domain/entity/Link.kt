/*
 * Pairs a link type and value with an optional video, null by default.
 */
package dk.tv2.android.core.domain.entity

class Link(
        val resourceType: LinkType,
        val value: String,
        val video: VideoEntity? = null
)
