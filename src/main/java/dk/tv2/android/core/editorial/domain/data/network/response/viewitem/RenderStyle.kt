/*
 * Names the two render styles, PADDED and DEFAULT.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class RenderStyle {
    PADDED, DEFAULT
}
