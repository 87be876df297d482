/*
 * Shows text on a single line, ellipsized when too long, and adds an underlined "show more" label
 * only when it is cut off. The text's layout callback writes an overflow flag into remembered
 * state, and that state decides whether the label is composed. A tap anywhere on the row calls the
 * click callback.
 */
package dk.tv2.android.core.ui.reellist.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.tv2Regular

@Composable
fun ShowMoreText(
    text: String,
    modifier: Modifier = Modifier,
    onShowMoreClick: () -> Unit = {}
) {
    // Set from the text layout; the "show more" label only appears when the text is cut off
    var isOverflow by remember { mutableStateOf(false) }
    // The row always fills the width before the caller's modifier is applied, and its whole area
    // takes taps without a ripple.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .noRippleClickable { onShowMoreClick() }
    ) {
        // Because this child is weighted, the unweighted label is measured first and keeps its
        // full width, and the text gets only the space left.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = {
                isOverflow = it.hasVisualOverflow
            },
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Regular,
            )
        )
        if (isOverflow) Text(
            text = stringResource(R.string.show_more_text),
            modifier = Modifier.padding(start = 2.dp),
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium,
                textDecoration = TextDecoration.Underline,
            )
        )
    }
}

@Preview
@Composable
private fun ShowMoreTextPreview() {
    // Uses the default modifier and the empty click handler.
    ShowMoreText("zxcvzxvzxzzzzzzzzzvxzcvcxadsfasfadsfad a a a a a a a")
}
