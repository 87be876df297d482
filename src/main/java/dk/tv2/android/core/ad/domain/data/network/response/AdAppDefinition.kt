/*
 * Holds a nullable list of ad definitions together with one shared ad context.
 */
package dk.tv2.android.core.ad.domain.data.network.response

data class AdAppDefinition(
    val ads: List<AdDefinition>?,
    val context: AdContext,
)
