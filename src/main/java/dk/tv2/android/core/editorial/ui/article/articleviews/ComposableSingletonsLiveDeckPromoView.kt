/*
 * Holds one fixed composable lambda that draws the animated live indicator, tinted with the news
 * primary colour and padded by 2dp on every side.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.animations.LiveIndicatorView

object ComposableSingletonsLiveDeckPromoView {
    internal val liveIndicator: @Composable (String) -> Unit = @Composable {
        LiveIndicatorView(
            size = FontSizes.small.value.dp,
            modifier = Modifier.padding(all = 2.dp),
            tintColor = MaterialTheme.TV2ColorScheme.baseNewsPrimary,
        )
    }
}
