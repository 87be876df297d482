/*
 * Two render styles to choose from: PADDED or DEFAULT.
 */
package dk.tv2.android.core.domain.entity.article

enum class RenderStyle {
    PADDED, DEFAULT
}
