/*
 * Shows a warning row: a tinted warning icon followed by the caller's message, both in the same
 * grey on a light full-width background, plus a preview that feeds it a long message.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.vejr.R

@Composable
fun WeatherWarningView(text: String) {
    // CenterVertically keeps the 36 dp icon centred beside text that may run to three lines.
    Row(modifier = Modifier
        .background(colorResource(R.color.neutral_scale_100))
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // contentDescription is null, so accessibility services skip the icon and only the
            // message is read.
            Icon(
                painter = painterResource(id = R.drawable.warning_weather_icon),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp, 36.dp),
                tint = colorResource(R.color.neutral_scale_500)
            )
        // This fixed 8 dp gap matches the row's outer padding.
        Spacer(Modifier.width(8.dp))
        // maxLines = 3 stops longer messages after the third line, and with no overflow set the
        // extra text is clipped without an ellipsis.
        Text(
            text = text,
            modifier = Modifier.wrapContentSize(),
            color = colorResource(R.color.neutral_scale_500),
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            textAlign = TextAlign.Start,
            maxLines = 3
        )
    }
}

@Preview
@Composable
fun WeatherWarningPreview() {
    WeatherWarningView("Long text that should lets try with some more text lol what is this, lets go crazy and add even more time just to see what could maybe possibly happen :)")
}
