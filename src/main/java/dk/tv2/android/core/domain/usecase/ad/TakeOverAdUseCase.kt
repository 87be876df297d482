/*
 * Loads native custom-format ads through loaders from AdLoaderFactory. The deprecated loadAd posts
 * the ad, or null on failure, to a one-shot LiveData. loadAd2 suspends until the loader reports
 * success or failure and then returns the ad or null.
 */
package dk.tv2.android.core.domain.usecase.ad

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import dk.tv2.android.core.domain.utils.ad.AdLoaderFactory
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TakeOverAdUseCase constructor(
    private val adLoaderFactory: AdLoaderFactory
){
    private val _takeOverAdLiveData = SingleLiveData<NativeCustomFormatAd>()
    fun getTakeOverAdLiveData() = _takeOverAdLiveData

    @Deprecated("Use loadAd2 instead.")
    fun loadAd(addId: String, template: String, adRequest: AdManagerAdRequest) {
        // A new loader is built for each call; the template ID selects the custom format to
        // accept, and the null argument means no custom click handler.
        this.adLoaderFactory.getLoader(addId)
            .forCustomFormatAd(
                template,
                { ad ->
                    _takeOverAdLiveData.postValue(ad)
                },
                null
            )
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // A failure posts null, so observers get a null value rather than nothing.
                    _takeOverAdLiveData.postValue(null)
                }
            })
            .build()
            .loadAd(adRequest)
    }

    suspend fun loadAd2(addId: String, template: String, adRequest: AdManagerAdRequest): NativeCustomFormatAd? {
        // A second resume of the continuation would throw IllegalStateException, so this relies on
        // the loader firing exactly one of the two callbacks per load.
        return suspendCoroutine { continuation ->
            this.adLoaderFactory.getLoader(addId)
                .forCustomFormatAd(
                    template,
                    { ad ->
                        continuation.resume(ad)
                    },
                    null
                )
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        continuation.resume(null)
                    }
                })
                .build()
                .loadAd(adRequest)
        }
    }
}
