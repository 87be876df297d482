/*
 * Immutable value for one compared candidate: name, values, color code, image.
 */
package dk.tv2.android.core.domain.entity.teaser.versus

data class Candidate(
    val name: String,
    val value: Float,
    val valuePercent: Float,
    val colorCode: Int,
    val image: String
)
