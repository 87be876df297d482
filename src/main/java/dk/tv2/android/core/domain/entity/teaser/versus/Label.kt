/*
 * Immutable name-and-color pair; data-class equality compares both fields.
 */
package dk.tv2.android.core.domain.entity.teaser.versus

data class Label(
    val name: String,
    val colorCode: Int
)
