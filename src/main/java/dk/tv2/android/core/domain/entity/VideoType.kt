/*
 * Enumerates video kinds; BRIGHTCOVE is the only one defined.
 */
package dk.tv2.android.core.domain.entity

enum class VideoType {
    BRIGHTCOVE
}
