/*
 * Renders an energy price card: a header with an info button, an hourly price bar chart for one
 * price area, a readout of this hour's price and the emission level over a gradient scale, and a
 * segmented selector that switches area. EnergyPricingView keeps the selected area and the
 * info-sheet flag in saveable state and hands both down as values and callbacks.
 * EnergyPricingViewContent picks the EnergyPricingItem for the selected area, and
 * EnergyPricingChart turns its prices into bars whose y range comes from the getMinMaxValue
 * helpers at the end. The info sheet is composed only while its flag is set, and it posts to
 * Analytics when expanded.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.common.primitives.Doubles
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.datetime.toLocalDateTime
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.bodyXS
import dk.tv2.android.core.designsystem.custom.compose.NoRippleInteractionSource
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.EnergyPricingItem
import dk.tv2.vejr.core.response.Price
import ir.ehsannarmani.compose_charts.ColumnChart
import ir.ehsannarmani.compose_charts.models.AnimationMode
import ir.ehsannarmani.compose_charts.models.BarProperties
import ir.ehsannarmani.compose_charts.models.Bars
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.IndicatorCount
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.LineProperties
import ir.ehsannarmani.compose_charts.models.PopupProperties
import java.time.LocalDateTime
import java.util.Locale
import kotlin.math.abs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Owns the screen state for the card. The selected area starts as "DK1" and is kept across
 * configuration changes by rememberSaveable, as is the sheet flag. The sheet state and coroutine
 * scope are created here so the close button inside the sheet can animate the sheet before the
 * flag is cleared.
 */
@Composable
fun EnergyPricingView(energyPricingItems: ImmutableList<EnergyPricingItem>, modifier: Modifier = Modifier) {
    // Must equal some item's priceArea for a chart to appear; a value with no matching item leaves
    // only the header and the selector.
    var selectedSegment by rememberSaveable { mutableStateOf("DK1") }
    var showInfo by rememberSaveable { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Both callbacks flip the flag rather than set it. The sheet is only on screen while the flag
    // is true, so its dismiss path always turns it off, and the header button turns it on.
    if (showInfo) {
        InfoBottomSheet(
            { showInfo = !showInfo },
            sheetState,
            scope,
        )
    }

    // Selecting an area stores it and posts one analytics event: "DK1" maps to the west event, and
    // any other code, including unknown ones, maps to the east event.
    EnergyPricingViewContent(
        modifier = modifier,
        energyPricingItems = energyPricingItems,
        selectedSegment = selectedSegment,
        onInfoToggle = { showInfo = !showInfo },
        onPriceAreaSelection = {
            selectedSegment = it
            Analytics.shared?.post(
                if (it == "DK1") Analytic.weatherEnergyPriceZoneWest else Analytic.weatherEnergyPriceZoneEast,
            )
        },
    )
}

/**
 * Lays out the header, the chart for the selected area and the selector. The selector's segments
 * are every item's priceArea in list order, so duplicate areas give duplicate buttons, and
 * firstOrNull means only the first item of a duplicated area is charted.
 */
@Composable
private fun EnergyPricingViewContent(
    selectedSegment: String,
    onInfoToggle: () -> Unit,
    onPriceAreaSelection: (String) -> Unit,
    modifier: Modifier = Modifier,
    energyPricingItems: ImmutableList<EnergyPricingItem> = persistentListOf(),
) {
    Column(modifier = modifier.background(color = MaterialTheme.TV2ColorScheme.background)) {
        InformationSection(onInfoToggle = onInfoToggle)
        // With an empty list, or no item for the selected area, the chart and emission block are
        // skipped rather than drawn empty.
        energyPricingItems.firstOrNull {
            it.priceArea == selectedSegment
        }?.let {
            EnergyPricingChart(it)
        }
        PriceAreaSegmentSelection(
            onSelection = onPriceAreaSelection,
            selectedSegment = selectedSegment,
            segments = energyPricingItems.map { it.priceArea }.toImmutableList(),
        )
    }
}

/**
 * Header row: the two text lines take 80% of the width, and SpaceBetween pushes the info button to
 * the far end. The button only reports the tap through onInfoToggle.
 */
@Composable
private fun InformationSection(onInfoToggle: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(0.8f),
        ) {
            Text(
                text = stringResource(R.string.todays_energy_pricing),
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Regular,
            )
            Text(
                text = stringResource(R.string.raw_energy_price),
                color = MaterialTheme.TV2ColorScheme.neutral500,
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Regular,
            )
        }
        IconButton(
            onClick = onInfoToggle,
            content = { Icon(imageVector = Icons.Outlined.Info, contentDescription = "Information") },
        )
    }
}

/**
 * Builds one bar per price, ordered by timestamp so the bars read left to right in time even when
 * the input is unordered, as in the preview's DK2 data.
 */
@Composable
private fun EnergyPricingChart(energyPricingItem: EnergyPricingItem) {
    val chartData: List<Bars> = energyPricingItem.prices.sortedBy { it.timestamp }.map {
        // firstHour is true for any price whose hour of day equals the current hour; only the hour
        // is compared, not the date. Such a bar gets the "now" label and the highlight colour, and
        // every other bar is labelled with its hour number, e.g. "14".
        val firstHour = LocalDateTime.now().hour == it.timestamp.toLocalDateTime().hour
        Bars(
            label = if (firstHour) {
                stringResource(R.string.now)
            } else {
                it.timestamp.toLocalDateTime().hour.toString()
            },
            values = listOf(
                Bars.Data(
                    value = it.dkkPrice,
                    color = if (firstHour) {
                        SolidColor(MaterialTheme.TV2ColorScheme.primaryBlue)
                    } else {
                        SolidColor(MaterialTheme.TV2ColorScheme.brandWeatherPrimary)
                    },
                    properties = BarProperties(
                        cornerRadius = Bars.Data.Radius.Rectangle(10.dp, 10.dp),
                        thickness = 10.dp,
                        spacing = 0.dp,
                    ),
                ),
            ),
        )
    }
    // The y range is computed from the bars built above, so it always matches the data shown.
    Column(modifier = Modifier.padding(16.dp)) {
        // For prices from -1.3 to 2.52 this yields (-2.52, 2.52), which keeps zero centred; for
        // prices from 0.3 to 2.52 it yields (0.0, 2.52).
        val (
            min,
            max,
        ) = chartData.getMinMaxValue()
        ColumnChart(
            modifier = Modifier.height(150.dp),
            gridProperties = GridProperties(
                enabled = true,
                xAxisProperties = GridProperties.AxisProperties(
                    enabled = false,
                ),
                yAxisProperties = GridProperties.AxisProperties(
                    color = SolidColor(MaterialTheme.TV2ColorScheme.neutral300),
                    lineCount = 3,
                ),
            ),
            data = chartData,
            labelProperties = LabelProperties(
                enabled = true,
                textStyle = TextStyle(
                    fontWeight = FontWeight(325),
                    textAlign = TextAlign.Center,
                ),
            ),
            dividerProperties = DividerProperties(
                xAxisProperties = LineProperties(
                    color = SolidColor(MaterialTheme.TV2ColorScheme.neutral300),
                ),
                yAxisProperties = LineProperties(enabled = false),
            ),
            indicatorProperties = HorizontalIndicatorProperties(
                count = IndicatorCount.CountBased(count = 3),
                contentBuilder = { String.format(Locale("da_DK"), "%.2f", it).replace(".", ",") },
            ),
            popupProperties = PopupProperties(
                duration = 3000L,
                textStyle = MaterialTheme.typography.labelMedium,
                contentBuilder = { String.format(Locale("da_DK"), "%.2f", it).replace(".", ",") + " kr./kWh" },
                containerColor = TV2Colors.WHITE,
            ),
            labelHelperProperties = LabelHelperProperties(
                enabled = false,
            ),
            minValue = min,
            maxValue = max,
            onBarClick = {
                Analytics.shared?.post(
                    Analytic.weatherEnergyUserPricingInteract,
                )
            },
            animationMode = AnimationMode.Together { it * 50L },
            animationDelay = 0L,
            barAlphaDecreaseOnPopup = 0f,
            barProperties = BarProperties(
                thickness = 5.dp,
                spacing = 0.dp,
            ),
        )
        // currentPrice uses the same hour-of-day match as the highlighted bar and falls back to
        // 0.0 when no price matches. EmissionLevelChart treats 0.0 as "no price", so a real price
        // of exactly zero is also hidden.
        val emissionLevel = energyPricingItem.emission
        val currentPrice = energyPricingItem.prices.firstOrNull {
            it.timestamp.toLocalDateTime().hour == LocalDateTime.now().hour
        }?.dkkPrice ?: 0.0
        EmissionLevelChart(emission = emissionLevel, currentPrice = currentPrice)
    }
}

/**
 * Puts the price and emission readouts above the gradient scale with its moving arrow. When
 * currentPrice is 0.0 the price text is left out and the row is end-aligned, so the emission
 * readout stays on the right.
 */
@Composable
private fun EmissionLevelChart(
    emission: Double,
    currentPrice: Double,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (currentPrice == 0.0) Arrangement.End else Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            if (currentPrice != 0.0) CurrentPriceCount(currentPrice)
            AnimatedEmissionCount(emission)
        }
        // BoxWithConstraints gives the arrow the measured width it needs to turn an emission value
        // into a horizontal offset.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart,
        ) {
            EmissionLevelGradient()
            AnimatedEmissionChartArrow(
                this,
                emission,
            )
        }
    }
}

/**
 * Formats the price with two decimals and a comma, e.g. 2.52 becomes "2,52 kr.", followed by the
 * per-kWh suffix string.
 */
@Composable
private fun CurrentPriceCount(currentPrice: Double) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            String.format(Locale("da_DK"), "%.2f", currentPrice).replace(".", ",") + " kr.",
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontFamily = tv2Regular,
        )
        Text(
            stringResource(R.string.kwh_now),
            color = MaterialTheme.TV2ColorScheme.neutral500,
            fontFamily = tv2Regular,
        )
    }
}

/**
 * Draws the emission scale as a 6 dp bar. The divider's own line is transparent and the gradient
 * comes from the background, with colour stops at 0, 0.7 and 1 of the width.
 */
@Composable
private fun EmissionLevelGradient() {
    val height: Dp = 6.dp
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(
                    0f to Color(0xFF3BA800),
                    0.7f to Color(0xFFFB9527),
                    1f to Color(0xFF000000),
                ),
                RoundedCornerShape(8.dp),
            ),
        thickness = height,
        color = Color.Transparent,
    )
}

/**
 * Shows the emission as a whole number that counts toward its target over 700 ms. The value is
 * clamped to 0..500 and floored before animating, so 120.7 shows 120 and 800 shows 500, matching
 * the arrow's 0–500 scale.
 */
@Composable
private fun AnimatedEmissionCount(emission: Double) {
    val emission by animateIntAsState(
        targetValue = Math.floor(emission.coerceIn(0.0, 500.0)).toInt(),
        label = "emission",
        animationSpec = tween(durationMillis = 700),
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            "${emission}g CO₂",
            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
            fontFamily = tv2Regular,
        )
        Text(
            "/kWh",
            color = MaterialTheme.TV2ColorScheme.neutral500,
            fontFamily = tv2Regular,
        )
    }
}

/**
 * Places the arrow along the gradient. One unit of emission is 1/500 of the available width, so on
 * a 300 dp width an emission of 120 gives 0.6 dp × 120 = 72 dp. The offset is clamped to width
 * minus 20, the arrow's size, so on that width 800 would give 480 and is capped at 280, keeping
 * the arrow inside. A negative emission is clamped to 0.
 */
@Composable
private fun AnimatedEmissionChartArrow(
    scope: BoxWithConstraintsScope,
    emission: Double,
) {
    val step: Dp = scope.maxWidth / 500
    // Animating the offset, not the emission, lets the arrow glide with FastOutSlowInEasing
    // whenever the area or the width changes.
    val animatedEmissionLevel by animateOffsetAsState(
        targetValue = Offset(
            x = (step * emission.toFloat()).value.coerceIn(0f, scope.maxWidth.value - 20f),
            y = 0f,
        ),
        label = "Offset",
        animationSpec = tween(
            durationMillis = 700,
            easing = FastOutSlowInEasing,
        ),
    )

    // The fixed 8 dp y offset moves the arrow down from the centre of the box, and the animated x
    // offset slides it along the scale.
    Image(
        painter = painterResource(R.drawable.ic_emission_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .offset(y = 8.dp)
            .offset(
                x = animatedEmissionLevel.x.dp,
            ),
    )
}

/**
 * Draws one segmented button per area code. The selected one fades its container and border to the
 * elevated colour over 700 ms, and all others have transparent colours. Clicks only report the
 * code; the parent decides what is selected.
 */
@Composable
private fun PriceAreaSegmentSelection(onSelection: (String) -> Unit, selectedSegment: String, segments: ImmutableList<String>) {
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(
                color = MaterialTheme.TV2ColorScheme.elevationsBackground,
                shape = RoundedCornerShape(8.dp),
            ),
    ) {
        segments.forEach { segment ->
            val selected = segment == selectedSegment
            // This animation state sits inside the loop, so it is tied to each segment's position;
            // reordering segments between compositions would hand a button another button's
            // animation state.
            val elevationColor by animateColorAsState(
                targetValue = if (selected) {
                    MaterialTheme.TV2ColorScheme.elevationsPrimary
                } else {
                    MaterialTheme.TV2ColorScheme.elevationsBackground
                },
                label = "elevation",
                animationSpec = tween(
                    durationMillis = 700,
                ),
            )
            // The empty icon lambda replaces the default selection check mark, and the no-ripple
            // interaction source removes touch feedback, so the colour fade is the only visual
            // change.
            SegmentedButton(
                selected = selected,
                onClick = {
                    onSelection(segment)
                },

                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.padding(horizontal = 4.dp),
                colors = SegmentedButtonDefaults.colors().copy(
                    activeContainerColor = elevationColor,
                    activeBorderColor = elevationColor,
                    inactiveContainerColor = Color.Transparent,
                    inactiveBorderColor = Color.Transparent,
                ),
                interactionSource = NoRippleInteractionSource(),
                icon = { },
                label = {
                    val englishName = segment.replace("DK1", "Vest").replace("DK2", "Øst")
                    Text(
                        text = englishName,
                        fontFamily = tv2Bold,
                        color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                    )
                },
            )
        }
    }
}

/**
 * Shows the info text in a modal sheet taking 80% of the screen height, with no drag handle, so
 * the sheet closes by swiping down, tapping outside, or using the close button in the top row. All
 * three paths end in onInfoToggle, which clears the flag that keeps this composable in the tree.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun InfoBottomSheet(
    onInfoToggle: () -> Unit,
    state: SheetState,
    scope: CoroutineScope,
) {
    // Keyed on the sheet's current value, so the event is posted each time the sheet settles in
    // Expanded, including after it is dragged down partway and springs back.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == SheetValue.Expanded) {
            Analytics.shared?.post(Analytic.weatherEnergyShowInfoSheet)
        }
    }
    ModalBottomSheet(
        modifier = Modifier
            .fillMaxHeight(0.8f),
        onDismissRequest = onInfoToggle,
        sheetState = state,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(top = 16.dp)
                .padding(bottom = 32.dp)
                .fillMaxHeight(),
        ) {
            BottomSheetTopRow(
                scope = scope,
                state = state,
                onInfoToggle = onInfoToggle,
            )
            ScrollingInfoColumn()
        }
    }
}

/**
 * Title row with a close button. The button hides the sheet through its state first and only
 * clears the flag once the animation has finished, so the sheet slides out instead of vanishing.
 */
@Composable
private fun BottomSheetTopRow(
    scope: CoroutineScope,
    state: SheetState,
    onInfoToggle: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.energy_pricing_info_title),
            style = MaterialTheme.typography.labelMedium,
            fontSize = FontSizes.small,
            fontWeight = FontWeight(500),
            fontFamily = tv2Regular,
        )
        IconButton(
            onClick = {
                scope.launch { state.hide() }.invokeOnCompletion {
                    if (!state.isVisible) {
                        onInfoToggle()
                    }
                }
            },
            content = { Icon(imageVector = Icons.Rounded.Close, contentDescription = null) },
        )
    }
}

/**
 * Seven text sections in a vertically scrolling column with 16 dp between them, so text longer
 * than the sheet stays readable. The first two use FontSizes.xSmall and the rest a fixed 14 sp.
 */
@Composable
private fun ScrollingInfoColumn() {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_1),
            style = MaterialTheme.typography.bodyXS,
            fontSize = FontSizes.xSmall,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )

        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_2),
            style = MaterialTheme.typography.bodyXS,
            fontSize = FontSizes.xSmall,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )

        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_3),
            style = MaterialTheme.typography.bodyXS,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )

        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_4),
            style = MaterialTheme.typography.bodyXS,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )

        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_5),
            style = MaterialTheme.typography.bodyXS,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )

        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_6),
            style = MaterialTheme.typography.bodyXS,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )

        Text(
            text = stringResource(id = R.string.energy_pricing_info_section_7),
            style = MaterialTheme.typography.bodyXS,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = tv2Regular,
        )
    }
}

/**
 * Lowest bar value if it is zero or negative, otherwise 0.0. Positive data therefore always starts
 * at zero, e.g. values 0.3..2.52 give 0.0 and values -1.3..2.52 give -1.3. Bars without values
 * count as 0.0, and an empty list gives 0.0.
 */
private fun List<Bars>.getMinValue() = this.map {
    it.values.minOfOrNull { bar ->
        bar.value
    } ?: 0.0
}.minOrNull().let {
    if (it != null) {
        if (it <= 0.0) it else 0.0
    } else {
        0.0
    }
}

/**
 * Highest bar value across all bars, with bars without values counted as 0.0 and an empty list
 * giving 0.0. An all-negative list therefore returns 0.0.
 */
private fun List<Bars>.getMaxValue() = this.map {
    it.values.maxOfOrNull { bar ->
        bar.value
    } ?: 0.0
}.maxOrNull() ?: 0.0

/**
 * Chooses the chart's y range. When nothing is below zero the range is 0..max. Otherwise it is
 * symmetric around zero using the larger magnitude: min -1.3 and max 2.52 give (-2.52, 2.52),
 * while min -3.0 and max 1.0 give (-3.0, 3.0). An empty list gives (0.0, 0.0).
 */
private fun List<Bars>.getMinMaxValue(): Pair<Double, Double> {
    val min = this.getMinValue()
    val max = this.getMaxValue()
    val allHighest = Doubles.max(abs(min), abs(max))
    if (min == 0.0) return Pair(0.0, max)
    return Pair(-allHighest, allHighest)
}

/**
 * Preview data with two areas. DK1 mixes negative and positive prices, which exercises the
 * symmetric range, and DK2 lists its prices in reverse time order, which exercises the timestamp
 * sort.
 */
@Preview
@Composable
private fun EnergyPricingViewPreview() {
    EnergyPricingView(
        listOf(
            EnergyPricingItem(
                120.0,
                "DK1",
                listOf(
                    Price(-1.3, "DK1", 1758193200000L),
                    Price(-1.25, "DK1", 1758196800000L),
                    Price(1.4, "DK1", 1758200400000L),
                    Price(1.1, "DK1", 1758204000000L),
                    Price(0.3, "DK1", 1758207600000L),
                    Price(1.2, "DK1", 1758211200000L),
                    Price(2.52, "DK1", 1758214800000L),
                ),
            ),
            EnergyPricingItem(
                800.0,
                "DK2",
                listOf(
                    Price(2.52, "DK2", 1758214800000L),
                    Price(1.2, "DK2", 1758211200000L),
                    Price(0.3, "DK2", 1758207600000L),
                    Price(1.1, "DK2", 1758204000000L),
                    Price(1.4, "DK2", 1758200400000L),
                    Price(1.25, "DK2", 1758196800000L),
                    Price(1.3, "DK2", 1758193200000L),
                ),
            ),
        ).toImmutableList(),
        Modifier,
    )
}
