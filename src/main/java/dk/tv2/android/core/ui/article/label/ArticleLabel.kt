/*
 * Shows a coloured, single-line, uppercase label whose animated width cycles between a section
 * name and a fixed-width breaking tag. MeasureTextWidth first measures the current label text at
 * its natural width, and ArticleLabel uses that width as one of its animation targets. Two
 * remembered values hold the state: the phase and the text shown. Each finished animation moves to
 * the next phase and may swap the text, and the new phase starts the next animation. When
 * isBreaking is false, the label stays in SECTION at its text width.
 */
package dk.tv2.android.core.ui.article.label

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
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

import dk.tv2.android.core.ui.theme.body2XS
import dk.tv2.android.core.ui.util.compose.tv2BoldItalic

import kotlinx.coroutines.delay

@Composable
fun ArticleLabel(
    text: String,
    isBreaking: Boolean,
    backgroundColor: Color,
) {
    // Phase of the cycle. It starts in SECTION, so the first frame shows the section text at its
    // full measured width.
    var labelState by remember { mutableStateOf(LabelState.SECTION) }
    // Text currently shown. The finish handler swaps it between the caller's text and the breaking
    // tag, and it also drives the measured width.
    var label by remember { mutableStateOf(text) }

    // width is the measured width of label, so after a text swap the SECTION target follows the
    // new text.
    MeasureTextWidth(label) { width ->
        val animatedWidth by animateDpAsState(
            targetValue = when (labelState) {
                // Both hidden phases collapse to 0 dp, so the text is swapped only while the label
                // is invisible. Each target change runs a tween with a 500 ms delay and then 2000
                // ms of easing.
                LabelState.HIDDEN_SECTION -> 0.dp
                LabelState.SECTION -> width
                LabelState.BREAKING -> 75.dp
                LabelState.HIDDEN_BREAKING -> 0.dp
            },
            animationSpec = tween(2000, 500, FastOutSlowInEasing),
            finishedListener = {
                labelState = when (labelState) {
                    // With isBreaking true, the phases loop SECTION, HIDDEN_SECTION, BREAKING,
                    // HIDDEN_BREAKING, then back to SECTION, about 2.5 s per step.
                    LabelState.HIDDEN_SECTION -> if (isBreaking) {
                        label = "breaking"
                        LabelState.BREAKING
                    } else {
                        label = text
                        LabelState.SECTION
                    }
                    // With isBreaking false the phase stays the same, so the target does not
                    // change and no further animation runs.
                    LabelState.SECTION -> if (isBreaking) LabelState.HIDDEN_SECTION else LabelState.SECTION
                    LabelState.HIDDEN_BREAKING -> {
                        label = text
                        LabelState.SECTION
                    }
                    LabelState.BREAKING -> LabelState.HIDDEN_BREAKING
                }
            }
        )
        // The Row's width clips the text: the Text does not wrap and its overflow is Clip, so a
        // shrinking width cuts the text off instead of reflowing it.
        Row(
            modifier = Modifier
                .background(backgroundColor)
                .width(animatedWidth)
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = label.uppercase(),
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                color = Color.White,
                fontFamily = tv2BoldItalic,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.body2XS,
            )
        }
    }
    if (isBreaking) {
        // It is keyed on a constant, so it runs once while the label stays in composition and
        // starts the cycle by collapsing the section label.
        LaunchedEffect(true) {
            labelState = LabelState.HIDDEN_SECTION
            delay(2500)
            label = "Braking"
        }
    }
}

// Measures the unconstrained width of the text and hands it to the content.
@Composable
fun MeasureTextWidth(
    text: String,
    content: @Composable (textWidth: Dp) -> Unit
) {
    // Subcomposition lets the text be measured before the content is composed with the result.
    SubcomposeLayout { constraints ->
        val sampleText = "sampleText"
        // Measured with empty Constraints, which are unbounded, to get the natural single-line
        // width. This Text copies the label's font, style and 4 dp start padding, so the width
        // matches what ArticleLabel draws.
        val sampleTextWidth = subcompose(sampleText) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                color = Color.White,
                fontFamily = tv2BoldItalic,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.body2XS
            )
        }[0].measure(Constraints()).width.toDp()

        // The content is measured under the parent's constraints, and the layout takes its size.
        // [0] takes the first node the content emits.
        val contentPlaceable = subcompose("content") {
            content(sampleTextWidth)
        }[0].measure(constraints)

        layout(contentPlaceable.width, contentPlaceable.height) {
            contentPlaceable.placeRelative(0, 0)
        }
    }
}

/**
 * At 440 dpi, 1080 px is about 393 dp wide (1080 / 2.75).
 */
@Preview(showBackground = true, device = "spec:width=1080px,height=2280px,dpi=440")
@Composable
fun ArticleLabelPreview() {
    ArticleLabel(
        text = "Herluftsholms hemmeligheder    2",
        isBreaking = true,
        backgroundColor = Color.Red,
    )
}
