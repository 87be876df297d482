/*
 * Turns a Brightcove error response into one of two display cases. Each case carries an icon and a
 * title resource, and may carry a subtitle.
 */
package dk.tv2.android.core.player.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.tv2.android.core.common.R
import dk.tv2.android.core.player.data.network.response.BrightcoveErrorResponse
import java.io.Serializable

enum class BrightcoveError(
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int? = null
) : Serializable {
    GENERIC(R.drawable.signal, R.string.brightcove_error_generic_title, R.string.brightcove_error_generic_subtitle),
    /**
     * No subtitle is given here, so subtitleResId is null and whoever shows it must handle that.
     */
    GEO_BLOCK(R.drawable.warning, R.string.brightcove_error_geo_block_title);

    companion object {
        fun fromResponse(response: BrightcoveErrorResponse): BrightcoveError {
            // Only an exact match on CLIENT_GEO selects GEO_BLOCK; any other sub-code falls back
            // to GENERIC.
            return if (response.errorSubCode == "CLIENT_GEO") {
                GEO_BLOCK
            } else {
                GENERIC
            }
        }
    }
}
