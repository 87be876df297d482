/*
 * Holds one shared composable lambda that draws SkeletonView with its default arguments, created
 * once in this object and reused wherever it is passed as content.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsSkeletonView {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: @Composable () -> Unit =
        composableLambdaInstance(
            -143621915,
            false,
            @Composable {
                SkeletonView()
            },
        ) as @Composable () -> Unit
}
