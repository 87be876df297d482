/*
 * Reports whether each of five known apps is installed by asking the package manager for its
 * launch intent; a package with no launcher entry, or a null package manager, counts as not
 * installed.
 */
package dk.tv2.statisticutil

import android.content.Context

class MarketplaceUtil(val context: Context) {

    companion object {
        private const val sportPackage = "dk.tv2.sport"
        private const val tvtidPackage = "dk.tv2.tvtid"
        private const val newsPackage = "dk.tv2.nyhedscenter"
        private const val playPackage = "dk.tv2.tv2play"
        private const val weatherPackage = "dk.tv2.vejr"
    }

    fun isPlayInstalled(): Boolean{
        // The ?. call yields null when packageManager is null, so the comparison returns false.
        return context.packageManager?.getLaunchIntentForPackage(playPackage) != null
    }

    fun isSportsInstalled(): Boolean{
        return context.packageManager?.getLaunchIntentForPackage(sportPackage) != null
    }

    fun isWeatherInstalled(): Boolean{
        return context.packageManager?.getLaunchIntentForPackage(weatherPackage) != null
    }

    fun isNewsInstalled(): Boolean{
        return context.packageManager?.getLaunchIntentForPackage(newsPackage) != null
    }

    fun isTvTidInstalled(): Boolean{
        return context.packageManager?.getLaunchIntentForPackage(tvtidPackage) != null
    }
}
