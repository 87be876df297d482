/*
 * Holds fixed composable lambdas used as slot content in the live blog question UI. One is a
 * warning icon tinted with the error accent colour. The other two render the same cancel string,
 * one in the design system's marker style and one as small link-coloured text. Each reads its
 * colours from MaterialTheme.TV2ColorScheme when it runs.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

object ComposableSingletonsLiveBlogQuestionView {
    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    internal val warningIcon: @Composable (String) -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.warning),
            contentDescription = null,
            tint = MaterialTheme.TV2ColorScheme.semanticsErrorAccent,
        )
    }
    /**
     * The RowScope receiver lets this be passed as the content of a Row-based slot, such as a
     * button body.
     */
    internal val cancelMarkerText: @Composable RowScope.() -> Unit = @Composable {
        TV2Text(
            text = stringResource(id = R.string.live_blog_question_sheet_cancel),
            style = TV2TextStyle.Marker(fontSize = FontSize.Medium),
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        )
    }
    /**
     * Uses the same string as cancelMarkerText but with a plain TextStyle, so only the colour,
     * size and font family set here apply.
     */
    internal val cancelLinkText: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.live_blog_question_sheet_cancel),
            style = TextStyle(
                color = MaterialTheme.TV2ColorScheme.semanticLightLink,
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Medium,
            ),
        )
    }
}
