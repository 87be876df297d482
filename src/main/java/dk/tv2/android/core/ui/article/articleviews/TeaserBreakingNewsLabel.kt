/*
 * Draws a teaser's top row: a live indicator, then a classic Android BreakingNewsLabel view hosted
 * through AndroidView when the teaser has label text. On layout, the row's measured width is saved
 * in remembered state. Because of this, the label only appears from the composition after the row
 * is first positioned. Label colors are looked up from named values on the teaser. The
 * caller-owned started flag links the update callback with the breaking animation: while it is
 * false, update keeps pushing fresh text, width and colors, and the first breaking update sets it
 * and starts the animation.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel
import dk.tv2.android.core.ui.util.widgets.live.LiveBreakingNewsLabel
import kotlin.math.roundToInt

@Composable
fun TeaserBreakingNewsLabel(
    content: GenericNewsTeaser,
    started: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    val localDensity = LocalDensity.current
    // Stays null until onGloballyPositioned reports a size, and while it is null the whole label
    // block below is skipped.
    val viewWidth = remember { mutableStateOf<Int?>(null) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // The label may take at most 80% of the row's width
                viewWidth.value = (it.size.width * 0.8).roundToInt()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // isLive is nullable, so comparing it with true treats null as not live.
        LiveBreakingNewsLabel(content.isLive == true)
        // Without label text, the row shows only the live indicator.
        content.labelText?.let { labelText ->
            val textColor = getColorIntFromName(content.labelTextColor)
            val backgroundColor = getColorIntFromName(content.labelColor)
            // Example: a row 400 px wide gives 320 here, which becomes the label's maxWidth, so
            // longer text is cut off with an ellipsis.
            viewWidth.value?.let { widthInPixel ->
                val factory: (ctx: Context) -> BreakingNewsLabel =
                    remember(labelText, widthInPixel, backgroundColor, textColor) {
                        { context ->
                            val labelView = BreakingNewsLabel(context).apply {
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                // setPadding takes raw pixels, so this padding does not scale with
                                // screen density.
                                setPadding(16, 8, 16, 8)
                                textSize = FontSizes.xxSmall.value
                                text = labelText
                                maxLines = 1
                                maxWidth = widthInPixel
                                ellipsize = TextUtils.TruncateAt.END
                                setBackgroundColor(backgroundColor)
                                setTextColor(textColor)
                                typeface = context.resources.getFont(R.font.tv2_medium)
                            }
                            labelView
                        }
                    }
                // The remember keys rebuild the factory when text, width or colors change, but
                // AndroidView creates its view only once and keeps it, so update applies them
                // again until the breaking animation, which then switches them itself, has started.
                AndroidView(
                    factory = factory,
                    update = { labelView ->
                        if (started.value.not()) {
                            labelView.text = labelText
                            labelView.maxWidth = widthInPixel
                            labelView.setBackgroundColor(backgroundColor)
                            labelView.setTextColor(textColor)
                        }
                        if (content.isBreaking == true) {
                            // Once the flag is true, later recompositions neither restart the
                            // animation nor overwrite the text and colors through the branch
                            // above.
                            if (started.value.not()) {
                                started.value = true
                                labelView.startBreakingAnimations(
                                    textColor,
                                    backgroundColor
                                )
                            }
                        }
                    },
                    onRelease = { it.cancelAnimations() }
                )
            }
        }
    }
}
