/*
 * Builds a compact info panel: a header row with an optional coloured label and an optional
 * timestamp, followed by a description passed to ShowMoreText. InfoBox arranges the pieces and
 * passes the click callback down to ShowMoreText. InfoBoxLabel wraps the BreakingNewsLabel view in
 * AndroidView. Its background colour is looked up from a colour name through getColorIntFromName.
 * The timestamp is a plain Compose Text in a secondary colour.
 */
package dk.tv2.android.core.ui.reellist.composables

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel

@Composable
fun InfoBox(
    labelText: String?,
    labelColor: String,
    timestamp: String?,
    description: String?,
    modifier: Modifier = Modifier,
    onShowMoreClick: () -> Unit = {},
) {
    // The caller's modifier is chained last, so it applies inside the 12/8 dp padding and
    // background rather than replacing them; the 80 dp minimum height includes that padding.
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = 80.dp)
            .background(MaterialTheme.coreCustomColorScheme.background)
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null labelText no label is drawn, and labelColor is then ignored.
                if (labelText != null) {
                    InfoBoxLabel(
                        labelText = labelText,
                        labelColor = labelColor
                    )
                }
                // The timestamp keeps its 8 dp start padding even when no label precedes it.
                timestamp?.let { InfoBoxTimestampText(text = it) }
            }
        }
        // A null description is passed on as an empty string, and the click callback is forwarded
        // unchanged.
        ShowMoreText(
            description ?: "",
            Modifier.padding(top = 8.dp),
            onShowMoreClick
        )
    }
}

@Composable
fun InfoBoxLabel(labelText: String, labelColor: String) {
    // Both colours are resolved during composition, outside the view factory, so they are read
    // from the current theme on each recomposition.
    val backgroundColor = getColorIntFromName(labelColor)
    val textColor = MaterialTheme.coreCustomColorScheme.editorialLayoutLabelText.toArgb()
    // The factory runs once per view and sets the text colour only at creation; update runs on
    // recomposition and reapplies the background colour and label text.
    AndroidView(factory = { context ->
        BreakingNewsLabel(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(16, 8, 16, 8)
            setTextSize(FontSizes.xxSmall.value)
            setMaxLines(1)
            setTextColor(textColor)
            typeface = context.resources.getFont(R.font.tv2_medium)
        }
    }, update = {
        it.setBackgroundColor(backgroundColor)
        it.text = labelText
    })
}

@Composable
fun InfoBoxTimestampText(text: String) {
    // The font size is a fixed 13 sp rather than a FontSizes value, unlike the label.
    Text(
        text = text,
        modifier = Modifier.padding(start = 8.dp),
        fontFamily = tv2Regular,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
            fontSize = 13.sp
        )
    )
}

@Preview
@Composable
private fun InfoBoxPreview() {
    // The theme wrapper supplies the MaterialTheme that InfoBox reads coreCustomColorScheme from.
    CorelibrariesTheme {
        InfoBox(
            labelText = "Echo",
            labelColor = "Editorial/Layout/Label/echo",
            timestamp = "I går kl 14.06",
            description = "Vejret de sidste to uger af januar ser ud til blive med overvejende tørvejr. Måske torden men der er ingen som ved noget endnu. I filfælde af det utænkelige skulle ske, er der er altid mulighed for at gøre det stort og gøre det godt."
        )
    }
}
