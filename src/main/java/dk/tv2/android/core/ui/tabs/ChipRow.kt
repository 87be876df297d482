/*
 * Draws a horizontally scrolling row of Material 3 filter chips, one per ChipType, and highlights
 * the chip equal to the current one. ChipRow lays the list out lazily and hands each item to
 * ChipView, passing the same colors and modifiers to every chip. ChipView maps the two color pairs
 * onto the chip's unselected and selected colors, and reports a click by passing back its own
 * chip. The caller owns the selection: the row only compares chips, so the caller must update
 * currentChip inside onClick for the highlight to move, as both previews do with remembered state.
 */
package dk.tv2.android.core.ui.tabs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Medium

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every chip gets the same chipModifier and leadingIconModifier. Selection is decided by equality,
 * so if chips holds duplicates of currentChip, each of them shows as selected.
 */
@Composable
fun ChipRow(
    currentChip: ChipType,
    onClick: (ChipType) -> Unit,
    selectedBackgroundColor: Color,
    selectedForegroundColor: Color,
    backgroundColor: Color,
    foregroundColor: Color,
    chips: ImmutableList<ChipType>,
    modifier: Modifier = Modifier,
    chipModifier: Modifier = Modifier,
    leadingIconModifier: Modifier = Modifier.size(20.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
    ) {
        // Items are keyed by position, with index running from 0 until chips.size. An empty list
        // renders an empty row.
        items(chips.size) { index ->
            ChipView(
                onClick = onClick,
                isSelected = currentChip == chips[index],
                selectedBackgroundColor = selectedBackgroundColor,
                selectedForegroundColor = selectedForegroundColor,
                backgroundColor = backgroundColor,
                foregroundColor = foregroundColor,
                chip = chips[index],
                modifier = chipModifier,
                leadingIconModifier = leadingIconModifier,
            )
        }
    }
}

/**
 * chip.title is read as a string resource id and chip.icon as a drawable resource id, so both must
 * resolve or resource lookup fails.
 */
@Composable
fun ChipView(
    onClick: (ChipType) -> Unit,
    isSelected: Boolean,
    selectedBackgroundColor: Color,
    selectedForegroundColor: Color,
    backgroundColor: Color,
    foregroundColor: Color,
    chip: ChipType,
    modifier: Modifier = Modifier,
    leadingIconModifier: Modifier = Modifier,
) {
    // The leading icon follows the label color in both states. In the weather preview, the
    // selected radar chip gets a green container with a white label and icon, while the other
    // chips get a near-white container with a black label and icon.
    val colors = FilterChipDefaults.filterChipColors(
        containerColor = backgroundColor,
        labelColor = foregroundColor,
        iconColor = foregroundColor,
        selectedContainerColor = selectedBackgroundColor,
        selectedLabelColor = selectedForegroundColor,
        selectedLeadingIconColor = selectedForegroundColor,
    )

    // Sets the corner radius to 36 dp.
    val shape = RoundedCornerShape(36.dp)
    val elevation = FilterChipDefaults.filterChipElevation(
        elevation = 4.dp,
    )
    val interactionSource = MutableInteractionSource()

    // The label style leaves color as Color.Unspecified, so the text takes the content color the
    // chip supplies from colors, and the selected label color still applies. Trailing icon and
    // border are turned off.
    FilterChip(
        selected = isSelected,
        onClick = { onClick(chip) },
        label = {
            Text(
                text = stringResource(chip.title),
                style = TextStyle(
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontFamily = tv2Medium,
                    lineHeight = 15.4.sp,
                ),
            )
        },
        modifier = modifier,
        leadingIcon = {
            Icon(
                painter = painterResource(chip.icon),
                contentDescription = "Chip icon",
                modifier = leadingIconModifier,
            )
        },
        trailingIcon = null,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = null,
        interactionSource = interactionSource,
    )
}

@Preview
@Composable
fun WeatherChipRowPreview() {
    // Remembered state makes the preview interactive: tapping a chip writes it back here, and the
    // row recomposes with the new selection.
    var currentChip by remember { mutableStateOf(ChipType.WEATHER_RADAR) }

    val selectedBackgroundColor = Color(0xFF19AA46)
    val selectedForegroundColor = Color(0xFFffffff)
    // 0xE5FFFFFF is white with alpha 0xE5, which is 229 of 255, about 90% opaque.
    val backgroundColor = Color(0xE5FFFFFF)
    val foregroundColor = Color(0xFF000000)
    val chips = persistentListOf(ChipType.WEATHER_RADAR, ChipType.WEATHER_WEATHER, ChipType.WEATHER_WATER)

    ChipRow(
        currentChip = currentChip,
        onClick = { chip -> currentChip = chip },
        selectedBackgroundColor = selectedBackgroundColor,
        selectedForegroundColor = selectedForegroundColor,
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        chips = chips
    )
}

@Preview
@Composable
fun SportChipRowPreview() {
    var currentChip by remember { mutableStateOf(ChipType.SPORT_STAR) }
    // Colors come from the theme's coreCustomColorScheme extension instead of fixed ARGB values.
    val colors = MaterialTheme.coreCustomColorScheme
    
    val selectedBackgroundColor = colors.brandsSportPrimary
    val selectedForegroundColor = colors.baseTextSecondary
    val backgroundColor = colors.baseNavigationBackground
    val foregroundColor = colors.baseTextPrimary

    // There are five chips, and SPORT_STAR starts as the selected one.
    val chips = persistentListOf(ChipType.SPORT_STAR, ChipType.SPORT_FOOTBALL, ChipType.SPORT_HANDBALL, ChipType.SPORT_CYCLING, ChipType.SPORT_F1)

    ChipRow(
        currentChip = currentChip,
        onClick = { chip -> currentChip = chip },
        selectedBackgroundColor = selectedBackgroundColor,
        selectedForegroundColor = selectedForegroundColor,
        backgroundColor = backgroundColor,
        foregroundColor = foregroundColor,
        chips = chips,
    )
}
