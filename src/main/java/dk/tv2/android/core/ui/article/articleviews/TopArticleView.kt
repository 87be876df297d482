/*
 * Renders an article's top block as a padded column: a colored label, the headline, then the
 * publish time. The label is a classic Android view hosted through AndroidView. Its factory builds
 * and styles it once, using colors parsed from the content's color names. Its update callback
 * starts the breaking animation at most once, guarded by a remembered flag, and onRelease cancels
 * the animations when the view leaves composition. A preview renders the block with sample
 * breaking content.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialTop
import dk.tv2.android.core.domain.extensions.formatForArticleTop
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel

@Composable
fun TopArticleView(content: EditorialTop) {
    // Survives recomposition. Update runs again on each recomposition, so without this flag the
    // animation would restart every time.
    var started by remember { mutableStateOf(false) }
    // Both colors are resolved on every recomposition, but the factory applies them only when the
    // label view is first created.
    val labelTextColor = getColorIntFromName(content.labelTextColor)
    val labelColor = getColorIntFromName(content.labelColor)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.coreCustomColorScheme.background)
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 8.dp)
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        // Hosts a platform view inside Compose. Factory runs once per view instance, while update
        // may run many times.
        AndroidView(
            factory = { context ->
                BreakingNewsLabel(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // View.setPadding takes raw pixels, so these values do not scale with screen
                    // density the way the dp paddings around them do.
                    setPadding(
                        16,
                        8,
                        16,
                        8
                    )
                    // Takes the bare number out of the Compose text unit for the platform view's
                    // text size.
                    textSize = FontSizes.xxSmall.value
                    text = content.label
                    maxLines = 1
                    setBackgroundColor(labelColor)
                    setTextColor(labelTextColor)
                    typeface =
                        context.resources.getFont(dk.tv2.android.core.ui.R.font.tv2_medium)
                }
            },
            update = {
                // Start the breaking animation only once per composition
                if (content.isBreaking == true && !started) {
                    // Set before starting the animation, so a recomposition triggered during the
                    // call already sees true.
                    started = true
                    it.startBreakingAnimations(labelTextColor, labelColor)
                }
            },
            onRelease = { it.cancelAnimations() }
        )
        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = content.headline,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically),
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.xLarge,
            fontFamily = tv2Bold,
            lineHeight = FontSizes.xLarge * 1.1
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Prefers the update time over the creation time. If updated is null and created is
        // 1_636_746_840_000, the created value is formatted. If both are null, the text is empty
        // but its top padding still takes space.
        val publishDateTime = content.updated?.formatForArticleTop()
            ?: content.created?.formatForArticleTop() ?: ""
        Text(
            text = publishDateTime,
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
            color = MaterialTheme.coreCustomColorScheme.neutral400,
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Regular
        )
    }
}

@Composable
@Preview
fun TopArticlePreview() {
    // Sample content marks the article as breaking, so the preview exercises the animation path in
    // update.
    val type = ViewItemType.TopArticle
    TopArticleView(
        content = EditorialTop(
            viewType = type,
            isLive = false,
            isDebatEditorial = true,
            isBreaking = true,
            headline = "Dagens overblik: Virksomheder skal kunne kræve coronapas fra medarbejdere",
            label = "Samfund",
            labelColor = "#d21e1e",
            labelTextColor = "#000000",
            created = 1_636_746_840_000,
            updated = 1_636_746_840_000
        )
    )
}
