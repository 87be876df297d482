/*
 * Immutable label-and-value pair held by TeaserVersus as its uncertaintyFactor.
 */
package dk.tv2.android.core.domain.entity.teaser.versus

data class UncertaintyFactor(
    val label: String,
    val value: Float
)
