/*
 * Holds a Brightcove lookup outcome: either the video info response or a mapped BrightcoveError.
 */
package dk.tv2.android.core.player.entity

import dk.tv2.android.core.player.data.network.response.BrightcoveVideoInfoResponse

sealed class BrightcoveResult {
    data class Success(val data: BrightcoveVideoInfoResponse) : BrightcoveResult()

    data class Error(val error: BrightcoveError) : BrightcoveResult()
}
