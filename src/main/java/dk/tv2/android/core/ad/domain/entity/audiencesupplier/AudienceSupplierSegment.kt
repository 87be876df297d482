/*
 * Immutable value pairing a trace id with its segment strings.
 */
package dk.tv2.android.core.ad.domain.entity.audiencesupplier

data class AudienceSupplierSegment(
    val traceId: String,
    val segments: List<String>,
)
