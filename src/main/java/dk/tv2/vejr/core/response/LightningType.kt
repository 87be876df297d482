/*
 * The order is the mapping: ordinal 0 is CLOUD_LIGHTNING, 1 is IMPACT_POSITIVE and 2 is
 * IMPACT_NEGATIVE, so reordering changes meanings.
 */
package dk.tv2.vejr.core.response

/**
 * Kind of a lightning strike; a strike's type field in the lightning response is its ordinal.
 */
enum class LightningType {
    CLOUD_LIGHTNING,
    IMPACT_POSITIVE,
    IMPACT_NEGATIVE
}
