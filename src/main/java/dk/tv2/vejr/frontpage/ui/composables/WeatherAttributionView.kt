/*
 * Shows one line of small, medium-weight attribution text on a full-width band with a neutral
 * background, and a preview renders it with sample text.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.vejr.R

@Composable
fun WeatherAttributionView(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the background, size and padding, so it acts inside
    // the 24dp/10dp padded area and cannot replace those settings. The height wraps its content,
    // so the band grows with the text.
    Column(
        modifier = Modifier
            .background(color = colorResource(R.color.neutral_scale_100))
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp, top = 10.dp, bottom = 10.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // No maxLines or overflow is set, so long text wraps onto more lines within the horizontal
        // insets instead of being cut off.
        Text(
            text = text,
            color = colorResource(R.color.neutral_scale_500),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium
        )
    }
}

@Preview(device = Devices.PIXEL_4_XL)
@Composable
fun WeatherAttributionViewPreview() {
    WeatherAttributionView("Some text")
}
