/*
 * Lists lightning strikes with a timestamp; these default to an empty list and zero.
 */
package dk.tv2.vejr.core.response

data class LightningResponse(val strikes: List<LightningStrike> = emptyList(), val timestamp: Long = 0)
