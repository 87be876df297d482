/*
 * Draws a colored one-line label whose width animates, and for breaking articles cycles it between
 * the section text and "breaking". ArticleLabel keeps the label state and the shown text in
 * remembered MutableStates. MeasureTextWidth measures the shown text, and getWidth turns the state
 * into a target width to animate toward. Each finished animation calls labelTransition, which
 * advances the state and swaps the text while the label is hidden; the recomposition that follows
 * starts the next animation.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.custom.tv2BoldItalic
import dk.tv2.android.core.designsystem.custom.body2XS

import kotlinx.coroutines.delay

@Composable
fun ArticleLabel(text: String, isBreaking: Boolean, backgroundColor: Color) {

    // Starting at SECTION makes the first frame show the full measured text width.
    var currentState = remember { mutableStateOf(LabelState.SECTION) }

    // Holds the string that is shown and measured; it switches between text and "breaking".
    var innerText = remember {mutableStateOf(text)}

    // Measures the string on every recomposition, so the SECTION width tracks whichever string is
    // shown.
    MeasureTextWidth(innerText.value,) {
        val width by getWidth(text, isBreaking, currentState, innerText, it)

        Row(
            Modifier
                .background(backgroundColor)
                .width(width)
                .padding(0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // With one line and Clip, the text is cut off rather than wrapped while the Row width
            // animates.
            Text(
                text = innerText.value.uppercase(),
                color = Color.White,
                overflow = TextOverflow.Clip,
                modifier = Modifier.padding(4.dp, 0.dp, 0.dp, 0.dp),
                fontFamily = tv2BoldItalic,
                style = MaterialTheme.typography.body2XS,
                maxLines = 1
            )
        }
    }

    if (isBreaking) {
        // animateDpAsState neither animates nor calls its listener on first composition, so this
        // effect starts the cycle. The constant key runs it once while the label stays composed.
        LaunchedEffect(true) {
            currentState.value = LabelState.HIDDEN_SECTION
            // Waits as long as the shrink animation (500 ms delay plus 2000 ms tween).
            delay(2500)
            innerText.value = "breaking"

        }

    }

}

@Composable
private fun getWidth(
    text: String,
    isBreaking: Boolean,
    state: MutableState<LabelState>,
    innerText: MutableState<String>,
    it: Dp
): State<Dp> {
    var size = it
    // Example: in SECTION with a measured width of 60.dp the target is 60.dp, in BREAKING it is
    // 75.dp, and in both hidden states it is 0.dp.
    when (state.value) {
        LabelState.BREAKING -> size = 75.dp
        LabelState.SECTION -> size = it
        else -> size = 0.dp
    }
    // Every finished animation calls labelTransition, so while breaking the states chain: SECTION,
    // HIDDEN_SECTION, BREAKING, HIDDEN_BREAKING, then SECTION again. Each step takes 500 ms of
    // delay plus a 2000 ms tween, so 2.5 s.
    val animate = animateDpAsState(
        targetValue = size,
        finishedListener = {
            labelTransition(text, isBreaking, state, innerText, it)
        },
        animationSpec = tween(durationMillis = 2000, delayMillis = 500, easing = FastOutSlowInEasing)
    )
    return animate
}

// Advances the label to its next state, swapping the text while the label is hidden.
private fun labelTransition(
    text: String,
    isBreaking: Boolean,
    state: MutableState<LabelState>,
    innerText: MutableState<String>,
    it: Dp
) {
    state.value = when (state.value) {
        // Without isBreaking, the state stays SECTION, so the target does not change and no new
        // animation starts.
        LabelState.SECTION ->
            if (isBreaking) LabelState.HIDDEN_SECTION else LabelState.SECTION

        LabelState.BREAKING -> {
            LabelState.HIDDEN_BREAKING
        }


        LabelState.HIDDEN_BREAKING -> {
            innerText.value = text
            LabelState.SECTION

        }

        // The text is swapped only in hidden states, after the width has reached 0.dp.
        LabelState.HIDDEN_SECTION -> if (isBreaking) {
            innerText.value = "breaking"
            LabelState.BREAKING
        } else {
            innerText.value = text
            LabelState.SECTION

        }
    }
}


@Composable
fun MeasureTextWidth(
    text: String,
    content: @Composable (Dp) -> Unit
) {
    SubcomposeLayout { constraints ->
        // Measure the text to get its width
        val textWidth = subcompose("sampleText") {
            Text(text=text)
        }[0].measure(Constraints()).width.toDp()

        // Measure the content passing the measured text width
        val contentPlaceable = subcompose("content") {
            content(textWidth)
        }[0].measure(constraints)

        // The layout takes the content's own size.
        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.place(0, 0)
        }
    }
}




@Preview
@Composable
fun ArticleLabelPreview() {
    // Because isBreaking is true, an interactive preview runs the section/breaking cycle.
    ArticleLabel(text = "Herluftsholms hemmeligheder    2", true, Color.Red)
}
