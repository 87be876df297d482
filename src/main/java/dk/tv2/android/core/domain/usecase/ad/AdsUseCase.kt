/*
 * Loads a takeover ad for a page and exposes one-shot LiveData streams for fallback ads, takeover
 * ads and ad errors. acquireAdData hands loading to TakeOverAdUseCase and returns either the
 * loaded ad or the ad zone.
 */
package dk.tv2.android.core.domain.usecase.ad

import androidx.lifecycle.LiveData
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.domain.entity.ad.AdBlock
import dk.tv2.android.core.domain.entity.ad.AdZone
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import javax.inject.Inject

class AdsUseCase @Inject constructor(
    private val takeOverAdUseCase: TakeOverAdUseCase
) {
    private val _fallbackAdLiveData = SingleLiveData<AdBlock>()
    fun getFallbackAdLiveData(): LiveData<AdBlock> = _fallbackAdLiveData

    private val _takeOverAdLiveData = SingleLiveData<NativeCustomFormatAd>()
    fun getTakeOverAdLiveData(): LiveData<NativeCustomFormatAd> = _takeOverAdLiveData

    private val _adErrorLiveData = SingleLiveData<Unit>()
    fun getAdErrorLiveData(): LiveData<Unit> = _adErrorLiveData

    // Returns the loaded ad, or the given ad zone when no ad could be loaded
    suspend fun acquireAdData(page: String, adRequest: AdManagerAdRequest, adZone: AdZone?): Any? {
        try {
            // Takes the first "takeover" definition for this page; with none, an empty zone ID is
            // passed to the loader.
            val adDefinition = adZone?.ads?.firstOrNull {
                it.page == page && it.type == AD_TYPE
            }
            val nativeCustomFormatAd = takeOverAdUseCase.loadAd2(adDefinition?.zone ?: "", "10094322", adRequest)
            if (nativeCustomFormatAd != null) {
                return nativeCustomFormatAd
            }
        } catch (e: Exception) {
            // A failure is reported on the error stream and adZone is still returned, so the Any?
            // result is an ad, an AdZone or null.
            _adErrorLiveData.postValue(Unit)
        }
        return adZone
    }

    companion object {
        private const val AD_TYPE = "takeover"

        private val listTypes = listOf("latest", "topstory", "mostread", "section", "sport")

        /**
         * Maps feed list kinds to "list", so "mostread" gives "list" while "video" stays "video".
         */
        fun getType(type: String) = if (listTypes.contains(type)) "list" else type
    }
}
