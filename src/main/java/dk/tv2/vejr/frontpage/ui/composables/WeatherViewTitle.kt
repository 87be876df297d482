/*
 * Draws a section heading: one line of caller-given text inside a full-width column with a light
 * background, plus a preview that renders it with sample text.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.vejr.R

@Composable
fun WeatherViewTitle(title: String) {
    // Padding comes after background and fillMaxWidth, so the background also fills the padded
    // area; the end inset is 8 dp, against 16 dp at the start.
    Column(modifier = Modifier
        .background(colorResource(R.color.neutral_scale_100))
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(start = 16.dp, top = 24.dp, end = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Text takes only the width it needs and the column places it at the start, so
        // centring shows only between the lines of a wrapped title.
        Text(
            text = title,
            color = colorResource(R.color.neutral_scale_500),
            fontSize = FontSizes.xxSmall,
            fontFamily = tv2Medium,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun WeatherViewTitlePreview() {
    WeatherViewTitle("A Title")
}
