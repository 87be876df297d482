/*
 * Renders a centered, pill-shaped share button for an article and passes taps to a callback from
 * the caller. When it is hidden, it draws nothing. A private extension checks a view item's ad
 * type and container name to decide whether the item marks the spot for the button. A preview
 * renders the button with default arguments inside the news theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItem
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItemType
import dk.tv2.android.core.ad.domain.entity.viewitem.ViewItemAdContainer
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.TV2TextStyles
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews
import dk.tv2.android.core.designsystem.icons.TV2NewsIcon
import dk.tv2.android.core.designsystem.icons.TV2NewsIcons

@Composable
fun ArticleShareButton(
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    onClick: () -> Unit = {},
) {
    // When isShown is false the composable emits nothing, so no space or padding is reserved.
    if (isShown) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .padding(vertical = 24.dp)
                .then(modifier),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
        ) {
            // Content padding is zero and the inner row supplies 16 dp horizontally instead. With
            // no elevation and a 6 percent charcoal fill the button reads as a flat tinted pill,
            // since its 40 dp corner radius is more than half of its 32 dp height.
            Button(
                modifier = Modifier
                    .height(32.dp),
                onClick = onClick,
                shape = RoundedCornerShape(40.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.TV2ColorScheme.charcoal.copy(alpha = 0.06f),
                    contentColor = MaterialTheme.TV2ColorScheme.charcoal,
                ),
                elevation = null,
                contentPadding = PaddingValues(0.dp),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    ) {
                        TV2NewsIcon(
                            iconToken = TV2NewsIcons.Share,
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .padding(2.dp),
                            tint = MaterialTheme.TV2ColorScheme.charcoal,
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = "Del artiklen",
                            style = MaterialTheme.TV2TextStyles.Typography.BodyBold,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Returns true only when the item is an AdViewItem of type AdView that is also a
 * ViewItemAdContainer named bottom. If either cast fails, the safe call gives null and the result
 * is false.
 */
private fun ViewItem.isShareButtonShown(): Boolean {
    val isArticleShareButtonShown = this as? AdViewItem
    if (isArticleShareButtonShown?.viewType == AdViewItemType.AdView) {
        val position = this as? ViewItemAdContainer
        if (position?.name == "bottom") return true
    }
    return false
}

@UiModePreviews
@Composable
private fun ShareButtonPreview() {
    TV2NewsTheme {
        Surface {
            // With every argument left at its default, the button is shown and a tap does nothing.
            ArticleShareButton()
        }
    }
}
