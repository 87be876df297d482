/*
 * Holds the shared composable lambdas for the no-content view: the retry button's row content, the
 * view itself, and that view wrapped in a material Surface. Each is built once with
 * composableLambdaInstance and marked untracked, since none captures changing values; the third
 * refers to the second, so both draw the same view.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsNoContentView {
    // Content of the retry button: reload icon, spacing and label
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(
            -585067030,
            false,
            @Composable { _: RowScope ->
                Image(
                    painter = painterResource(id = R.drawable.ic_reload),
                    contentDescription = "",
                    colorFilter =
                        ColorFilter.tint(
                            MaterialTheme.coreCustomColorScheme.shareButtonIconTint,
                        ),
                )
                // Keeps 8 dp between the tinted reload icon and the retry label inside the
                // button's row.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.error_button_retry),
                    color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                )
            },
        ) as @Composable RowScope.() -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda-2`: @Composable () -> Unit =
        composableLambdaInstance(
            1131203802,
            false,
            @Composable {
                // The click listener is empty, so pressing retry in this rendering does nothing.
                ShowNoContentView(clickListener = { })
            },
        ) as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    internal val `lambda-3`: @Composable () -> Unit =
        composableLambdaInstance(
            1529492630,
            false,
            @Composable {
                // `lambda-2` is read only when this block composes, so the Surface hosts that same
                // shared instance and gives the view its background and content colors.
                Surface(content = `lambda-2`)
            },
        ) as @Composable () -> Unit
}
