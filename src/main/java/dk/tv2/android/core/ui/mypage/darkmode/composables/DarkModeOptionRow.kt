/*
 * Renders a two-choice picker between light and dark appearance, each shown as an image above a
 * label. DarkModeOptionRow works out for each option whether it is framed and whether its label is
 * emphasised, then passes those flags and a click callback to the private DarkModeOption, which
 * only draws them. Selection state stays with the caller: taps are reported through onSetUiMode,
 * and the row redraws from whatever uiMode it is given next.
 */
package dk.tv2.android.core.ui.mypage.darkmode.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.resources.uimode.UiMode
import dk.tv2.android.core.designsystem.custom.resources.uimode.isSystemOrActivityInDarkTheme
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.ui.R

@Composable
fun DarkModeOptionRow(
    uiMode: UiMode?,
    onSetUiMode: (UiMode) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so both options judge FOLLOW_SYSTEM against the same current theme.
    val systemOrActivityInDarkTheme = isSystemOrActivityInDarkTheme()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The border marks only an explicit choice, so FOLLOW_SYSTEM frames neither image, while
        // the label follows the theme in effect. For example, FOLLOW_SYSTEM with a dark theme
        // gives this label false and the dark label true. A null uiMode frames and emphasises
        // nothing.
        DarkModeOption(
            imagePainter = painterResource(R.drawable.ic_darkmode_lys),
            text = stringResource(R.string.dark_mode_light),
            isBorderEnabled = uiMode == UiMode.LIGHT,
            isTextBold = if (uiMode == UiMode.FOLLOW_SYSTEM) !systemOrActivityInDarkTheme else uiMode == UiMode.LIGHT,
            onClick = { onSetUiMode(UiMode.LIGHT) }
        )

        // Mirrors the light option with the theme test inverted; the 24 dp start padding separates
        // the two.
        DarkModeOption(
            imagePainter = painterResource(R.drawable.ic_darkmode_mork),
            text = stringResource(R.string.dark_mode_dark),
            modifier = Modifier.padding(start = 24.dp),
            isBorderEnabled = uiMode == UiMode.DARK,
            isTextBold = if (uiMode == UiMode.FOLLOW_SYSTEM) systemOrActivityInDarkTheme else uiMode == UiMode.DARK,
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
    // The click handler sits on the whole column, so tapping either the image or the label selects
    // the option.
    Column(
        modifier = modifier.noRippleClickable(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = imagePainter,
            contentDescription = "Dark Mode option",
            modifier = Modifier
                .width(96.dp)
                .then(
                    if (isBorderEnabled) {
                        // The border is added only for the selected option; the else branch adds
                        // nothing, so both images keep the same 96 dp width.
                        Modifier.border(
                            width = 4.dp,
                            color = MaterialTheme.TV2ColorScheme.semanticsInfoAccent,
                            shape = RoundedCornerShape(4.dp)
                        )
                    } else Modifier
                ),
            contentScale = ContentScale.FillWidth
        )
        // Despite the isTextBold name, emphasis comes from colour alone: the font is tv2Medium in
        // both cases.
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(
                color = if (isTextBold) {
                    MaterialTheme.TV2ColorScheme.baseTextPrimary
                } else {
                    MaterialTheme.TV2ColorScheme.baseTextSecondary
                },
                fontSize = FontSizes.small,
                fontFamily = tv2Medium
            ),
        )
    }
}

@Composable
private fun ContentPreview() {
    // With DARK, the preview shows the dark option framed with a primary-coloured label, and the
    // light option plain with a secondary-coloured label.
    val mode: UiMode? = UiMode.DARK
    DarkModeOptionRow(
        uiMode = mode,
        onSetUiMode = {}
    )
}
