package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

/**
 * One answer of a live poll; votes and results refer to it by id.
 */
data class LivePollOption(
    val id: String,
    val title: String,
)
