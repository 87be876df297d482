package dk.tv2.android.core.domain.data.network.response.releasenote

/**
 * [ReleaseStatus] is the response model holding release note counts.
 */
data class ReleaseStatus(
    val count: Int,
    val featureCount: Int
) {
    companion object {
        /**
         * Zero counts, shared instance for when no release status is available.
         */
        val EMPTY = ReleaseStatus(0, 0)
    }
}
