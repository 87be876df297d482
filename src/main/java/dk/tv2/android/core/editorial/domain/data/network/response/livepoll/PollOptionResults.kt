/*
 * Carries one poll option's vote count, percent share and nullable userPoll flag.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.livepoll

data class PollOptionResults(
    val count: Int,
    val percent: Double,
    val userPoll: Boolean?
)
