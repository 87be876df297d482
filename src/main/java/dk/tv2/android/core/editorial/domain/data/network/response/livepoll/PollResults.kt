/*
 * Pairs a vote total with per-option results keyed by string; the backing field of
 * selectedPollOptionId is JVM-transient and defaults to null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.livepoll

data class PollResults(
    val total: Int,
    val result: Map<String, PollOptionResults>,
    @Transient
    val selectedPollOptionId: String? = null
)
