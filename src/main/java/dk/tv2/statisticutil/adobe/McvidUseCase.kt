/*
 * Caches the Experience Cloud ID in a process-wide field. The first call starts an asynchronous
 * lookup and may return empty until the callback fills the cache. resetMcvId clears it.
 */
package dk.tv2.statisticutil.adobe

import com.adobe.marketing.mobile.Identity

internal object McvidUseCase {
    var mcVid: String = ""
    fun getMcvid(): String {
        if (mcVid.isNotBlank())
        {
            val previousMcVid = "Alex mid $mcVid"
            println(previousMcVid)
            return mcVid
        }
        Identity.getExperienceCloudId { id ->
            mcVid = id
        }
        return mcVid
    }
    fun resetMcvId() {
        mcVid = ""
    }
}
