/*
 * Two-value enum that tells horizontal and vertical orientation apart for view items.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

enum class ViewItemOrientation {
    Horizontal,
    Vertical
}
