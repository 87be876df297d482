/*
 * Draws a Material 3 Button whose colors, ripple, text color and horizontal padding come from a
 * TV2ButtonStyle and a TV2ButtonSize. TV2Button resolves each of these through private per-style
 * `when` lookups that read the TV2 color scheme of the surrounding theme. It then provides a
 * ripple configuration through LocalRippleConfiguration so that the inner Button picks it up. The
 * content row is an optional left icon with spacer, the text, then an optional spacer with right
 * icon. Private previews render the styles inside the News, Sport and Weather themes.
 */
package dk.tv2.android.core.designsystem.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.designsystem.R
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.TV2SportTheme
import dk.tv2.android.core.designsystem.TV2WeatherTheme
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize.Large
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle.Branded
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle.Custom
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle.Primary
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle.Secondary
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle.Tertiary

/**
 *
 * Use this wrapper for creating a Button with preset paddings [TV2ButtonSize], fixed corners and preset
 * styles [TV2ButtonStyle].
 *
 * @param text displayed within the button.
 *
 * @param style determines the graphical style of the button.
 * * [TV2ButtonStyle.Primary] A button with primary theme color
 * * [TV2ButtonStyle.Secondary] A button with secondary theme color
 * * [TV2ButtonStyle.Tertiary] A button with tertiary theme color
 * * [TV2ButtonStyle.Branded] A button with the theme's primary color as background and white text.
 *
 * @param size determines height, icon size and space, text size and horizontal padding.
 *
 * @param modifier the Modifier to be applied to the button
 * @param enabled controls the enabled state of the button. When `false`, this button will not be
 * clickable, and it will appear in Disabled style.
 *
 * @param iconLeft optional Id for a drawable to show the left of text
 * @param iconLeftTint tint color of left drawable. Defaults to font color.
 *
 * @param iconRight optional Id for a drawable to show after (right) the text
 * @param iconRightTint tint color of right drawable. Defaults to font color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TV2Button(
    text: String,
    style: TV2ButtonStyle,
    size: TV2ButtonSize,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    iconLeft: Int? = null,
    iconLeftTint: Color? = null,
    iconRight: Int? = null,
    iconRightTint: Color? = null,
) {
    // All style-dependent values are resolved here, in the composable, because the lookups read
    // MaterialTheme and so must run inside a theme.
    val buttonColors = getButtonColors(style = style)
    val rippleValues = getRippleValues(style = style)
    val fontColor = getFontColor(style = style)
    // The line height is 10% above the font size. For example, a 20.sp font gets a 22.sp line
    // height, which keeps a single line of text tight inside the fixed button height.
    val lineHeight = size.fontSize * 1.1f
    // Each side is decided on its own. A button with only a right icon gets paddingWithoutIcon at
    // the start and paddingWithIcon at the end.
    val buttonPadding = getButtonPadding(size = size, hasLeftIcon = iconLeft != null, hasRightIcon = iconRight != null)
    // The provider must wrap Button so that the ripple inside Button reads this configuration.
    // Outside it, Button would use whatever ripple the surrounding composition supplies.
    CompositionLocalProvider(LocalRippleConfiguration provides myRippleConfiguration(values = rippleValues)) {
        Button(
            onClick = onClick,
            modifier = modifier.height(size.height),
            enabled = enabled,
            colors = buttonColors,
            contentPadding = buttonPadding,
        ) {
            if (iconLeft != null) {
                // When no tint is given, the icon falls back to fontColor, so it matches the text
                // color of the chosen style.
                Icon(
                    painter = painterResource(id = iconLeft),
                    contentDescription = "",
                    modifier = Modifier.size(size.iconSize),
                    tint = iconLeftTint ?: fontColor,
                )
                // The spacer's width sets the gap between icon and text, and that gap comes from
                // the size rather than from the padding.
                Spacer(
                    modifier = Modifier
                        .width(size.iconSpace)
                        .fillMaxHeight()
                )
            }
            Text(
                text = text,
                color = fontColor,
                fontSize = size.fontSize,
                fontWeight = FontWeight.W500,
                fontFamily = tv2Medium,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center,
                lineHeight = lineHeight,
            )
            // The right icon mirrors the left one, with the spacer placed before the icon instead
            // of after it.
            if (iconRight != null) {
                Spacer(
                    modifier = Modifier
                        .width(size.iconSpace)
                        .fillMaxHeight()
                )
                Icon(
                    painter = painterResource(id = iconRight),
                    contentDescription = "",
                    modifier = Modifier.size(size.iconSize),
                    tint = iconRightTint ?: fontColor
                )
            }
        }
    }
}

/**
 * Every built-in style builds its disabled colors by taking the enabled container and content
 * colors at alpha 0.5. Branded uses the theme's primary color, so its background changes with
 * whichever theme wraps the button. Custom hands back the caller's ButtonColors unchanged.
 */
@Composable
private fun getButtonColors(style: TV2ButtonStyle): ButtonColors {
    return when (style) {
        is Primary -> ButtonColors(
            containerColor = MaterialTheme.tv2ColorScheme.buttonPrimaryBackground,
            contentColor = MaterialTheme.tv2ColorScheme.baseTextPrimary,
            disabledContainerColor = MaterialTheme.tv2ColorScheme.buttonPrimaryBackground.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.tv2ColorScheme.baseTextPrimary.copy(alpha = 0.5f),
        )
        is Secondary -> ButtonColors(
            containerColor = MaterialTheme.tv2ColorScheme.buttonSecondaryBackground,
            contentColor = MaterialTheme.tv2ColorScheme.baseTextPrimary,
            disabledContainerColor = MaterialTheme.tv2ColorScheme.buttonSecondaryBackground.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.tv2ColorScheme.baseTextPrimary.copy(alpha = 0.5f),
        )
        is Tertiary -> ButtonColors(
            containerColor = MaterialTheme.tv2ColorScheme.buttonTertiaryBackground,
            contentColor = MaterialTheme.tv2ColorScheme.baseTextPrimary,
            disabledContainerColor = MaterialTheme.tv2ColorScheme.buttonTertiaryBackground.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.tv2ColorScheme.baseTextPrimary.copy(alpha = 0.5f),
        )
        is Branded -> ButtonColors(
            containerColor = MaterialTheme.primary,
            contentColor = TV2Colors.WHITE,
            disabledContainerColor = MaterialTheme.primary.copy(alpha = 0.5f),
            disabledContentColor = TV2Colors.WHITE.copy(alpha = 0.5f),

            )
        is Custom -> style.buttonColors
    }
}

/**
 * Every style gets alpha 0.16 and bounded = true; only the color varies. Branded and Custom both
 * reuse the primary ripple color from the color scheme.
 */
@Composable
private fun getRippleValues(style: TV2ButtonStyle): RippleValues {
    return when (style) {
        is Primary -> RippleValues(
            color = MaterialTheme.tv2ColorScheme.buttonPrimaryRipple,
            alpha = 0.16f,
            bounded = true,
        )
        is Secondary -> RippleValues(
            color = MaterialTheme.tv2ColorScheme.buttonSecondaryRipple,
            alpha = 0.16f,
            bounded = true,
        )
        is Tertiary -> RippleValues(
            color = MaterialTheme.tv2ColorScheme.buttonTertiaryRipple,
            alpha = 0.16f,
            bounded = true,
        )
        is Branded -> RippleValues(
            color = MaterialTheme.tv2ColorScheme.buttonPrimaryRipple,
            alpha = 0.16f,
            bounded = true,
        )
        is Custom -> RippleValues(
            color = MaterialTheme.tv2ColorScheme.buttonPrimaryRipple,
            alpha = 0.16f,
            bounded = true,
        )
    }
}

/**
 * Branded is fixed to white whatever the theme. Custom takes the text color carried by the style
 * instance.
 */
@Composable
private fun getFontColor(style: TV2ButtonStyle): Color {
    return when (style) {
        is Primary -> MaterialTheme.tv2ColorScheme.buttonPrimaryText
        is Secondary -> MaterialTheme.tv2ColorScheme.buttonSecondaryText
        is Tertiary -> MaterialTheme.tv2ColorScheme.buttonTertiaryText
        is Branded -> TV2Colors.WHITE
        is Custom -> style.textColor
    }
}

/**
 * Only start and end are set, so top and bottom use the PaddingValues default of 0.dp, and the
 * height comes from size.height.
 */
@Composable
private fun getButtonPadding(size: TV2ButtonSize, hasLeftIcon: Boolean, hasRightIcon: Boolean): PaddingValues {
    return PaddingValues(
        start = if (hasLeftIcon) size.paddingWithIcon else size.paddingWithoutIcon,
        end = if (hasRightIcon) size.paddingWithIcon else size.paddingWithoutIcon,
    )
}

/**
 * Preview of the Primary style in the News theme.
 */
@Composable
private fun Primary() {
    TV2NewsTheme {
        // Inside this function, `style = Primary` refers to the imported style object, not to this
        // function, because a bare name used as a value is not a call.
        TV2Button(text = "Hello World", style = Primary, size = Large)
    }
}

/**
 * Shows the disabled look, where getButtonColors draws the container at half alpha.
 */
@Composable
private fun PrimaryDisabled() {
    TV2NewsTheme {
        TV2Button(text = "Hello World", style = Primary, size = Large, enabled = false)
    }
}

/**
 * Preview of the Secondary style in the News theme.
 */
@Composable
private fun Secondary() {
    TV2NewsTheme {
        TV2Button(text = "Hello World", style = Secondary, size = Large)
    }
}

/**
 * Disabled Secondary, built from buttonSecondaryBackground at alpha 0.5.
 */
@Composable
private fun SecondaryDisabled() {
    TV2NewsTheme {
        TV2Button(text = "Hello World", style = Secondary, size = Large, enabled = false)
    }
}

/**
 * Preview of the Tertiary style in the News theme.
 */
@UiModeNoSystemPreviews
@Composable
private fun Tertiary() {
    TV2NewsTheme {
        TV2Button(text = "Hello World", style = Tertiary, size = Large)
    }
}

/**
 * Disabled Tertiary, built from buttonTertiaryBackground at alpha 0.5.
 */
@UiModeNoSystemPreviews
@Composable
private fun TertiaryDisabled() {
    TV2NewsTheme {
        TV2Button(text = "Hello World", style = Tertiary, size = Large, enabled = false)
    }
}

/**
 * The three Branded previews differ only in their theme, which shows how MaterialTheme.primary
 * changes the background while the text stays white.
 */
@UiModeNoSystemPreviews
@Composable
private fun BrandedNews() {
    TV2NewsTheme {
        TV2Button(text = "Hello World", style = Branded, size = Large)
    }
}

/**
 * Branded in the Sport theme.
 */
@UiModeNoSystemPreviews
@Composable
private fun BrandedSport() {
    TV2SportTheme {
        TV2Button(text = "Hello World", style = Branded, size = Large)
    }
}

/**
 * Branded in the Weather theme.
 */
@UiModeNoSystemPreviews
@Composable
private fun BrandedWeather() {
    TV2WeatherTheme {
        TV2Button(text = "Hello World", style = Branded, size = Large)
    }
}

/**
 * With only a left icon, the start padding switches to paddingWithIcon and the end keeps
 * paddingWithoutIcon.
 */
@UiModeNoSystemPreviews
@Composable
private fun PrimaryWithIconLeft() {
    TV2NewsTheme {
        TV2Button(
            text = "Hello World",
            style = Primary,
            size = Large,
            iconLeft = R.drawable.ic_circle,
        )
    }
}

/**
 * With only a right icon, the end padding switches to paddingWithIcon and the start keeps
 * paddingWithoutIcon.
 */
@UiModeNoSystemPreviews
@Composable
private fun PrimaryWithIconRight() {
    TV2NewsTheme {
        TV2Button(
            text = "Hello World",
            style = Primary,
            size = Large,
            iconRight = R.drawable.ic_circle,
        )
    }
}

/**
 * With both icons, both sides use paddingWithIcon and a spacer sits on each side of the text.
 */
@UiModeNoSystemPreviews
@Composable
private fun PrimaryWithBothIcons() {
    TV2NewsTheme {
        TV2Button(
            text = "Hello World",
            style = Primary,
            size = Large,
            iconLeft = R.drawable.ic_circle,
            iconRight = R.drawable.ic_circle,
        )
    }
}


/**
 * RippleConfiguration is an experimental Material 3 API, which is why this needs the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun myRippleConfiguration(values: RippleValues): RippleConfiguration {

    // One alpha is applied to the dragged, focused, hovered and pressed states alike. With the
    // value 0.16 from getRippleValues, each of these states draws the ripple color at 16%.
    val rippleAlpha = RippleAlpha(
        draggedAlpha = values.alpha,
        focusedAlpha = values.alpha,
        hoveredAlpha = values.alpha,
        pressedAlpha = values.alpha,
    )
    // Only color and alpha are passed here; the bounded value in RippleValues is not read in this
    // function.
    return RippleConfiguration(
        color = values.color,
        rippleAlpha = rippleAlpha,
    )
}
