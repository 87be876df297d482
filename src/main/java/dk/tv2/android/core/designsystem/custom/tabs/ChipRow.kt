/*
 * Renders a horizontally scrolling row of filter chips, one per ChipType entry, with the entry
 * equal to currentChip drawn as selected. ChipRow lays the list out lazily and hands each entry,
 * its selection flag and the shared colors and modifiers to ChipView, which builds a Material3
 * FilterChip from the chip's title string resource and icon resource. No selection state is kept
 * here: a tap only reports the chip through onClick, and the caller must pass the new value back
 * as currentChip for the highlight to move. The two previews show that loop using local remembered
 * state.
 */
package dk.tv2.android.core.designsystem.custom.tabs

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

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.tv2Medium

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Selection is decided by equality with currentChip, so an entry listed twice is highlighted in
 * both places, and a currentChip absent from chips leaves nothing selected. An empty list gives an
 * empty row. The same chipModifier and leadingIconModifier are applied to every chip.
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
        contentPadding = contentPadding
    ) {
        // Items are generated by index with no key, so each item's identity follows its position
        // in chips rather than the ChipType it shows.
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
                leadingIconModifier = leadingIconModifier
            )
        }
    }
}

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
    leadingIconModifier: Modifier = Modifier
) {
    // Each state uses one foreground color. Unselected label and icon both take foregroundColor,
    // and selected label and leading icon both take selectedForegroundColor.
    val colors = FilterChipDefaults.filterChipColors(
        containerColor = backgroundColor,
        labelColor = foregroundColor,
        iconColor = foregroundColor,
        selectedContainerColor = selectedBackgroundColor,
        selectedLabelColor = selectedForegroundColor,
        selectedLeadingIconColor = selectedForegroundColor
    )
    // The remembered onClick lambda is rebuilt only when onClick or chip changes, and it passes
    // this chip to the caller. Setting border to null draws the chip with no outline, so the 4.dp
    // elevation and the container color alone set it apart from the background.
    FilterChip(
        selected = isSelected,
        onClick = remember(onClick, chip) { { onClick(chip) } },
        label = {
            Text(
                text = stringResource(id = chip.title),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = tv2Medium,
                    lineHeight = 15.4.sp
                )
            )
        },
        modifier = modifier,
        leadingIcon = {
            Icon(
                painter = painterResource(id = chip.icon),
                contentDescription = "Chip icon",
                modifier = leadingIconModifier,
            )
        },
        shape = RoundedCornerShape(size = 36.dp),
        colors = colors,
        elevation = FilterChipDefaults.filterChipElevation(elevation = 4.dp),
        border = null,
        interactionSource = MutableInteractionSource(),
    )
}

@Preview(showBackground = true)
@Composable
fun WeatherChipRowPreview() {
    // The selection lives in remembered state, and onClick writes to it. That recomposes ChipRow
    // with the new currentChip, so the preview behaves interactively.
    var selectedType by remember { mutableStateOf(ChipType.WEATHER_RADAR) }
    val chips = persistentListOf(
        ChipType.WEATHER_RADAR,
        ChipType.WEATHER_WEATHER,
        ChipType.WEATHER_WATER
    )
    ChipRow(
        currentChip = selectedType,
        onClick = { selectedType = it },
        selectedBackgroundColor = Color(0xFF19AA46),
        selectedForegroundColor = Color(0xFFFFFFFF),
        backgroundColor = Color(0xE5FFFFFF),
        foregroundColor = Color(0xFF000000),
        chips = chips
    )
}

@Preview(showBackground = true)
@Composable
fun SportChipRowPreview() {
    var selectedType by remember { mutableStateOf(ChipType.SPORT_STAR) }
    val chips = persistentListOf(
        ChipType.SPORT_STAR,
        ChipType.SPORT_FOOTBALL,
        ChipType.SPORT_HANDBALL,
        ChipType.SPORT_CYCLING,
        ChipType.SPORT_F1
    )
    ChipRow(
        currentChip = selectedType,
        onClick = { selectedType = it },
        selectedBackgroundColor = MaterialTheme.TV2ColorScheme.brandsSportPrimary,
        selectedForegroundColor = MaterialTheme.TV2ColorScheme.baseTextSecondary,
        backgroundColor = MaterialTheme.TV2ColorScheme.baseNavigationBackground,
        foregroundColor = MaterialTheme.TV2ColorScheme.baseTextPrimary,
        chips = chips
    )
}
