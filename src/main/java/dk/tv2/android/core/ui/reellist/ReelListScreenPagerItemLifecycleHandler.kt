/*
 * A singleton lifecycle-event callback that ignores whichever event arrives.
 */
package dk.tv2.android.core.ui.reellist

import androidx.lifecycle.Lifecycle

private object ReelListScreenPagerItemLifecycleHandler : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {}
}
