/*
 * Records an exit-link event for a URL through the statistics helper, in a new coroutine on the
 * caller's scope, so the call returns at once.
 */
package dk.tv2

import android.content.Context
import dk.tv2.statisticutil.Statistics
import dk.tv2.statisticutil.StatisticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tracks that the user left the app through a link to [url]. */
fun trackExitLink(statisticsHelper: StatisticsHelper, context: Context, scope: CoroutineScope, url: String) {
    scope.launch {
        statisticsHelper.track(
            context,
            Statistics.statisticscenter.EXITLINKEVENT,
            StatisticsHelper.EventDataHolder(url = url),
        )
    }
}
