/*
 * Returns an ad-tracking string from the Google advertising ID info, fetched on the Default
 * dispatcher. Limited ad tracking or any exception yields "none|att"; otherwise the result is
 * "full|att".
 */
package dk.tv2.statisticutil.adobe

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoogleAdvertisingId {
    suspend fun getAdId(context: Context): String = withContext(Dispatchers.Default) {
        try {
            with(AdvertisingIdClient.getAdvertisingIdInfo(context)) {
                if (isLimitAdTrackingEnabled) {
                    "none|att"
                } else {
                    "full|att"
                }
            }
        } catch (e: Exception) {
            "none|att"
        }
    }
}
