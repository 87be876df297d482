/*
 * Pairs an optional take-over zone name with its child ads.
 */
package dk.tv2.android.core.domain.entity.ad

data class AdBlock(val takeOverZone: String?, val childAds: List<ChildAd>)
