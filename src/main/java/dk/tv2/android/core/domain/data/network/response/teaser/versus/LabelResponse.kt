/*
 * Pairs a versus label name with its colour code string.
 */
package dk.tv2.android.core.domain.data.network.response.teaser.versus

data class LabelResponse(
    val name: String,
    val colorCode: String
)
