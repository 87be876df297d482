/*
 * Wraps CorePodcastListViewModel.onAction, bound to one view model, as a (CorePodcastListAction)
 * -> Unit callback.
 */
package dk.tv2.android.core.ui.podcastlist

import kotlin.jvm.internal.FunctionReferenceImpl

private class OnActionReference(receiver: CorePodcastListViewModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        CorePodcastListViewModel::class.java,
        "onAction",
        "onAction(Ldk/tv2/android/core/ui/podcastlist/CorePodcastListAction;)V",
        0
    ),
    Function1<CorePodcastListAction, Unit> {
    /**
     * Casts the stored receiver back to the view model and forwards the action to it.
     */
    override fun invoke(p0: CorePodcastListAction) {
        (receiver as CorePodcastListViewModel).onAction(p0)
    }
}
