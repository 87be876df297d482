/*
 * Renders a news label as a Compose row that holds an optional "live" badge followed by a classic
 * View-based label wrapped in AndroidView. The ArticleLabel overload resolves its color names and
 * delegates to the text overload, which draws nothing unless isShown is true. The live badge is
 * itself a text BreakingNewsLabel with isLive left false, so its own nested badge call receives
 * false and emits nothing, which ends the recursion after one level. The wrapped view is built
 * once, later recompositions only push text and background color into it, and the breaking
 * animation is started at most once.
 */
package dk.tv2.android.core.designsystem.custom.label

import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import kotlin.math.roundToInt

@Composable
fun BreakingNewsLabel(
    label: ArticleLabel?,
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    isBreaking: Boolean = false,
    isLive: Boolean = false,
    textSize: Float = 12.0f,
    maxLines: Int = 1,
    @FontRes font: Int = R.font.tv2_medium,
    paddingValues: PaddingValues = PaddingValues(16.dp, 8.dp),
) {
    // A null label renders nothing at all, not even the live badge.
    label?.let {
        BreakingNewsLabel(
            text = it.name,
            modifier = modifier,
            isShown = isShown,
            isBreaking = isBreaking,
            isLive = isLive,
            textSize = textSize,
            maxLines = maxLines,
            backgroundColor = getColorIntFromName(it.backgroundColor),
            textColor = getColorIntFromName(it.textColor),
            font = font,
            paddingValues = paddingValues
        )
    }
}

/**
 * The default colors are read from resources during composition and converted to ARGB ints,
 * matching what the view setters take.
 */
@Composable
fun BreakingNewsLabel(
    text: String,
    modifier: Modifier = Modifier,
    isShown: Boolean = true,
    isBreaking: Boolean = false,
    isLive: Boolean = false,
    textSize: Float = 12.0f,
    maxLines: Int = 1,
    @ColorInt backgroundColor: Int = colorResource(R.color.neutral_midnight).toArgb(),
    @ColorInt textColor: Int = colorResource(R.color.neutral_white).toArgb(),
    @FontRes font: Int = R.font.tv2_medium,
    paddingValues: PaddingValues = PaddingValues(16.dp, 8.dp),
) {
    if (isShown) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The badge comes first so it sits to the left of the label; when isLive is false it
            // draws nothing.
            LiveBreakingNewsLabel(isLive)
            BreakingNewsLabelAndroidView(
                paddingValues,
                textSize,
                text,
                maxLines,
                backgroundColor,
                textColor,
                font,
                isBreaking
            )
        }
    }
}

@Composable
private fun BreakingNewsLabelAndroidView(
    paddingValues: PaddingValues,
    textSize: Float,
    text: String,
    maxLines: Int,
    @ColorInt backgroundColor: Int,
    @ColorInt textColor: Int,
    font: Int,
    isBreaking: Boolean,
    modifier: Modifier = Modifier
) {
    // Keeps the breaking animation from being restarted on every update
    val isBreakingAnimationStarted = remember { mutableStateOf(false) }
    AndroidView(
        factory = { context ->
            BreakingNewsLabelView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Dp values are turned into pixels with the screen density, e.g. 16.dp at density
                // 2.75 gives 44 px. Left and right are resolved as Ltr, so start padding always
                // lands on the left.
                val density = context.resources.displayMetrics.density
                setPadding(
                    (paddingValues.calculateLeftPadding(LayoutDirection.Ltr).value * density).roundToInt(),
                    (paddingValues.calculateTopPadding().value * density).roundToInt(),
                    (paddingValues.calculateRightPadding(LayoutDirection.Ltr).value * density).roundToInt(),
                    (paddingValues.calculateBottomPadding().value * density).roundToInt()
                )
                // Text size, max lines, text color, font and padding are applied only here at
                // creation. The update block does not reapply them, so changing these parameters
                // after the view exists does not reach it.
                setTextSize(textSize)
                setText(text)
                setMaxLines(maxLines)
                setBackgroundColor(backgroundColor)
                setTextColor(textColor)
                typeface = context.resources.getFont(font)
            }
        },
        modifier = modifier,
        onRelease = { it.cancelAnimations() },
        update = {
            it.setText(text)
            it.setBackgroundColor(backgroundColor)
            if (isBreaking && !isBreakingAnimationStarted.value) {
                // The flag is set before starting the animation and is never reset to false.
                // Turning isBreaking off and on again in the same composition therefore does not
                // restart it, and only onRelease cancels it.
                isBreakingAnimationStarted.value = true
                it.startBreakingAnimations(textColor, backgroundColor)
            }
        }
    )
}

@Composable
fun LiveBreakingNewsLabel(isShown: Boolean, modifier: Modifier = Modifier) {
    // Uses the theme's news primary color as background and white text. isLive stays at its
    // default of false, which keeps this badge from nesting another badge.
    BreakingNewsLabel(
        text = stringResource(R.string.breaking_label_live),
        modifier = modifier,
        isShown = isShown,
        backgroundColor = MaterialTheme.getTV2ColorScheme().baseNewsPrimary.toArgb(),
        textColor = TV2Colors.WHITE.toArgb(),
    )
}
