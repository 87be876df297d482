/*
 * Holds one versus candidate's name, raw value, percentage value, colour code and optional image.
 */
package dk.tv2.android.core.domain.data.network.response.teaser.versus

data class CandidateResponse(
    val name: String,
    val value: Float,
    val valuePercent: Float,
    val colorCode: String,
    val image: String?
)
