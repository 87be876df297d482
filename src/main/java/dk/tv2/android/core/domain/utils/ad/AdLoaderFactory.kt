/*
 * Creates Google Mobile Ads AdLoader builders tied to the application context, so callers supply
 * only the ad unit id.
 */
package dk.tv2.android.core.domain.utils.ad

import android.content.Context
import com.google.android.gms.ads.AdLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AdLoaderFactory
@Inject
constructor(
    @ApplicationContext private val context: Context,
) {
    fun getLoader(adId: String): AdLoader.Builder = AdLoader.Builder(context, adId)
}
