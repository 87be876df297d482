/*
 * Keeps a single shared composable lambda, built once through composableLambdaInstance, that draws
 * a LiveIndicatorBox with 2 dp of padding, so callers reuse this one instance instead of getting a
 * new lambda on each composition.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.article.animations.LiveIndicatorBox
import dk.tv2.android.core.ui.theme.FontSizes

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsLiveDeckPromoView {
    /**
     * The box size is the numeric value of FontSizes.small reused as dp, so a small size of 12
     * gives a 12.dp box.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: @Composable (String) -> Unit =
        composableLambdaInstance(
            243623210,
            false,
            @Composable { it: String ->
                LiveIndicatorBox(
                    Modifier
                        .padding(2.dp),
                    FontSizes.small
                        .value
                        .dp,
                )
            },
        ) as @Composable (String) -> Unit
}
