/*
 * Holds a short tag and a full tag as one key.
 */
package dk.tv2.vejr.core.entity

data class CoordinateKey(
    val tag: String,
    val fullTag: String,
)
