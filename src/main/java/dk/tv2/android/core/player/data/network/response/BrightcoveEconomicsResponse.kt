/*
 * Names the economics values a video response can hold; only AD_SUPPORTED counts as ad-supported.
 */
package dk.tv2.android.core.player.data.network.response

enum class BrightcoveEconomicsResponse {
    AD_SUPPORTED,
    FREE
}
