/*
 * Holds a named uncertainty factor for a versus teaser as a float value.
 */
package dk.tv2.android.core.domain.data.network.response.teaser.versus

data class UncertaintyFactorResponse(
    val label: String,
    val value: Float
)
