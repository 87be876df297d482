/*
 * Carries one child ad's identity and sizing; zone and landscape sizes may be missing.
 */
package dk.tv2.android.core.domain.entity.ad

data class ChildAd(
    val guid: String,
    val adZone: String?,
    val sizes: List<Int>,
    val landscapeSizes: List<Int>?,
    val canBeFluid: Boolean,
)
