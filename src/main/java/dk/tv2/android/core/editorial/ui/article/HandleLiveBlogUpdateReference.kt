/*
 * Adapts a CoreArticleViewModel's handleLiveBlogUpdate into a no-argument suspend function value;
 * the declared arity of 1 counts the continuation parameter shown in the signature.
 */
package dk.tv2.android.core.editorial.ui.article

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleLiveBlogUpdateReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        CoreArticleViewModel::class.java,
        "handleLiveBlogUpdate",
        "handleLiveBlogUpdate(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0,
    ),
    suspend () -> Unit {
    override suspend fun invoke() {
        return (receiver as CoreArticleViewModel).handleLiveBlogUpdate()
    }
}
