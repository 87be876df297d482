/*
 * Renders a two-choice picker for the app's UI mode, light or dark. DarkModeOptionRow works out
 * each option's border and caption emphasis from the current UiMode and the system theme. It
 * reports taps through onSetUiMode with a fixed LIGHT or DARK value. The caller holds the mode, so
 * the row only changes once the new value is passed back in. DarkModeOption draws one image with
 * an optional accent border, plus a caption.
 */
package dk.tv2.android.core.ui.util.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.utils.uimode.UiMode
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme

@Composable
fun DarkModeOptionRow(
    mode: UiMode,
    onSetUiMode: (UiMode) -> Unit,
    modifier: Modifier = Modifier
) {
    // Matters only under FOLLOW_SYSTEM, where it picks which caption is emphasized while neither
    // option gets a border.
    val isSystemInDarkTheme = isSystemInDarkTheme()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: with FOLLOW_SYSTEM and the system in dark theme, this light option has no
        // border and a secondary caption. The dark option also has no border, but its caption is
        // primary.
        DarkModeOption(
            imagePainter = painterResource(id = R.drawable.ic_darkmode_lys),
            text = stringResource(id = R.string.dark_mode_light),
            isBorderEnabled = mode == UiMode.LIGHT,
            isTextBold = if (mode == UiMode.FOLLOW_SYSTEM) !isSystemInDarkTheme else mode == UiMode.LIGHT,
            onClick = { onSetUiMode(UiMode.LIGHT) }
        )
        DarkModeOption(
            imagePainter = painterResource(id = R.drawable.ic_darkmode_mork),
            text = stringResource(id = R.string.dark_mode_dark),
            modifier = Modifier.padding(start = 24.dp),
            isBorderEnabled = mode == UiMode.DARK,
            isTextBold = if (mode == UiMode.FOLLOW_SYSTEM) isSystemInDarkTheme else mode == UiMode.DARK,
            onClick = { onSetUiMode(UiMode.DARK) }
        )
    }
}


@Composable
private fun DarkModeOption(
    imagePainter: Painter,
    text: String,
    modifier: Modifier = Modifier,
    isBorderEnabled: Boolean = false,
    isTextBold: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The whole column, image and caption, is the tap target through noRippleClickable.
    Column(
        modifier = modifier.noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = imagePainter,
            contentDescription = "Dark Mode option",
            modifier = Modifier
                .width(96.dp)
                .then(if (isBorderEnabled) Modifier.border(
                    width = 4.dp,
                    color = MaterialTheme.coreCustomColorScheme.semanticsInfoAccent,
                    shape = RoundedCornerShape(4.dp),
                ) else Modifier),
            contentScale = ContentScale.FillWidth
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = text,
            style = TextStyle(
                color = if (isTextBold) MaterialTheme.coreCustomColorScheme.baseTextPrimary
                else MaterialTheme.coreCustomColorScheme.baseTextSecondary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium
            )
        )
    }
}

@Composable
private fun ContentPreview() {
    // Shows an explicit DARK choice, so only the dark option is bordered and emphasized.
    DarkModeOptionRow(
        mode = UiMode.DARK,
        onSetUiMode = {},
    )
}
