/*
 * Builds a fallback banner ad inside a frame. initView inflates the fallback layout, enlarges the
 * list item for text below it, places a fresh AdManagerAdView in the layout's adContainer, and
 * configures and loads it from the child ad that matches the holder. The child ad's flat size list
 * becomes (width, height) pairs, then AdSize values. The adView field holds the ad view from the
 * latest initView call.
 */
package dk.tv2.android.core.ui.ad

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import dk.tv2.android.core.domain.entity.ad.AdBlock
import dk.tv2.android.core.domain.entity.ad.ChildAd
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.teaserlist.AdViewHolder

class FallBackAdView(context: Context, private val adRequest: AdManagerAdRequest) : FrameLayout(context) {
    private var adView: AdManagerAdView? = null

    fun initView(adBlock: AdBlock, holder: AdViewHolder): View {
        val nativeAdView: LinearLayout =
            LayoutInflater.from(context).inflate(R.layout.item_fallback_add, null) as LinearLayout
        // Clears views from any earlier call so the frame holds only the newly inflated layout.
        removeAllViews()
        val layoutParams = holder.itemView.layoutParams
        // The height is changed in place and then assigned back so the item view picks up the new
        // layout params.
        layoutParams.height += BOTTOM_TEXT_SPACE
        holder.itemView.layoutParams = layoutParams
        addView(nativeAdView)

        adView = AdManagerAdView(context)
        nativeAdView.findViewById<FrameLayout>(R.id.adContainer)?.addView(adView)

        // Picks the child ad whose guid equals the holder id; with no match the ad view gets no
        // unit id or sizes and is never loaded.
        val adBlockAd: ChildAd? = adBlock.childAds.firstOrNull { it.guid == holder.id }

        adBlockAd?.let {
            adView?.adUnitId = it.adZone ?: ""
            val zoneSizeList = getPairs(it.sizes)
            adView?.setAdSizes(*zoneSizeList.map { pair -> pair.toAdSize() }.toTypedArray())
            adView?.loadAd(adRequest)
        }

        return this
    }

    // Groups a flat list of sizes into (width, height) pairs.
    private fun getPairs(listFirstAdSizes: List<Int>): List<Pair<Int, Int>> {
        val list = ArrayList<Pair<Int, Int>>()
        // For sizes [300, 250, 320, 50], i takes 0 and 2, giving (300, 250) and (320, 50).
        for (i in 0..listFirstAdSizes.size - 1 step 2) {
            val w = listFirstAdSizes[i]
            val h = listFirstAdSizes[i + 1]
            list.add(Pair(w, h))
        }
        return list
    }

    private fun Pair<Int, Int>.toAdSize() = AdSize(this.first, this.second)

    companion object {
        private const val BOTTOM_TEXT_SPACE = 100
    }
}
