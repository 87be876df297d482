/*
 * Lists exactly two content types, Standard and Play.
 */
package dk.tv2.android.core.domain.entity.article

enum class PowerlinkContentType {
    Standard,
    Play;
}
