/*
 * Adapts a CoreArticleViewModel's onTakeOverAdScrollValueChange into a function value taking a
 * pair of floats; each invoke casts the stored receiver and forwards the pair unchanged.
 */
package dk.tv2.android.core.editorial.ui.article

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnTakeOverAdScrollValueChangeReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CoreArticleViewModel::class.java,
        "onTakeOverAdScrollValueChange",
        "onTakeOverAdScrollValueChange(Lkotlin/Pair;)V",
        0,
    ),
    Function1<Pair<Float, Float>, Unit> {
    override fun invoke(p1: Pair<Float, Float>) {
        (receiver as CoreArticleViewModel).onTakeOverAdScrollValueChange(p1)
    }
}
