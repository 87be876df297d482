/*
 * Adapts a CoreArticleViewModel's onAdLoadingStateChange into an (AdLoadingState) -> Unit callback
 * value.
 */
package dk.tv2.android.core.editorial.ui.article

import dk.tv2.android.core.ad.domain.entity.AdLoadingState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnAdLoadingStateChangeReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CoreArticleViewModel::class.java,
        "onAdLoadingStateChange",
        "onAdLoadingStateChange(Ldk/tv2/android/core/ad/domain/entity/AdLoadingState;)V",
        0,
    ),
    Function1<AdLoadingState, Unit> {
    /**
     * The receiver is cast on each call, so a receiver of the wrong type fails here rather than at
     * construction.
     */
    override fun invoke(p1: AdLoadingState) {
        (receiver as CoreArticleViewModel).onAdLoadingStateChange(p1)
    }
}
