/*
 * Gives the two layout directions that a view item group can use.
 */
package dk.tv2.android.core.domain.entity.teaser

enum class ViewItemOrientation {
    Horizontal,
    
    Vertical
}
