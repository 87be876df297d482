/*
 * Holds one party's color, numeric id and percentage for an election progress display.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class EditorialElectionResultsPartyProgress(
    val color: String,
    val id: Int,
    val percentage: Double,
)
