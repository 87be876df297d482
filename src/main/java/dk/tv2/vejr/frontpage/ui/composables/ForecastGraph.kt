package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import dk.tv2.vejr.R

private const val COLD_TEMPERATURE = -3.0F
private const val HOT_TEMPERATURE = 28.0F
private const val WARM_TEMPERATURE = 6.0F
/**
 * Half the width of the colour transition around each temperature threshold, as a fraction of the gradient.
 */
private const val GRADIENT_FRACTION = 0.02F
/**
 * Stroke width in pixels. It is also used to inset the curve, so a 4px stroke is not clipped at
 * the top or bottom edge.
 */
private const val STROKE_WIDTH = 4F
/**
 * Sentinel for "no neighbouring temperature". The graph functions compare against
 * NON_VALID_NUM.toFloat(), so callers must pass that exact Float value.
 */
const val NON_VALID_NUM = Int.MAX_VALUE

/**
 *  Graph for showing temperature forecast. It shows how temperature varies in between.
 *
 *  @param prevTemp The previous extreme (highest or lowest) temperature we want to show. It is not used if == NON_VALID_NUM.
 *  @param currentTemp The current extreme (highest or lowest) temperature we want to show.
 *  @param nextTemp The next extreme (highest or lowest) temperature we want to show. It is not used if == NON_VALID_NUM.
 *  @param minTemp The minimum temperature of the chosen day. This is used to calibrate the curve and color of the graph.
 *  @param maxTemp The maximum temperature of the chosen day. This is used to calibrate the curve and color of the graph.
 */
@Composable
fun ForecastGraph(prevTemp: Float, currentTemp: Float, nextTemp: Float, minTemp: Float, maxTemp: Float) {
    // The brush spans the whole day's range rather than the three points, so every segment maps a
    // given temperature to the same colour.
    val brush = createBrush(minTemp, maxTemp)
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(25.dp)) {
        drawPath(
            path = calculatePath(size.height, size.width, prevTemp, currentTemp, nextTemp, minTemp, maxTemp),
            brush = brush,
            style = Stroke(width = STROKE_WIDTH)
        )
    }
}

/**
 * Calculates the path of the canvas based on the temperatures.
 *
 * @param viewHeight The height of the canvas.
 * @param viewWidth The width of the canvas.
 * @param prevTemp The previous temperature in line (highest or lowest). Not used if == NON_VALID_NUM.
 * @param currentTemp The current temperature in line (highest or lowest).
 * @param nextTemp The next temperature in line (highest or lowest). Not used if == NON_VALID_NUM.
 * @param minTemp The minimum temperature of the day.
 * @param maxTemp The maximum temperature of the day.
 */
private fun calculatePath(viewHeight: Float, viewWidth: Float, prevTemp: Float, currentTemp: Float,
                          nextTemp: Float, minTemp: Float, maxTemp: Float): Path {
    val path = Path()
    val startY = calculateFirstY(viewHeight, prevTemp, currentTemp, minTemp, maxTemp)
    val startX = 0F
    // Vertical mapping for this curve: calibrateHeight turns each temperature into a Y position.
    val centerY = calibrateHeight(viewHeight, currentTemp, minTemp, maxTemp)
    val centerX = viewWidth / 2F
    val endY = calculateLastY(viewHeight, currentTemp, nextTemp, minTemp, maxTemp)
    val endX = viewWidth
    path.moveTo(startX, startY)
    // The first control point equals the start point, so the curve leaves the start flat and then
    // bends towards the centre point before ending at endX.
    path.cubicTo(startX, startY, centerX, centerY, endX, endY)
    return path
}

/**
 * Calculates the last Y coordinate to be used in the path.
 *
 * @param viewHeight The height of the canvas.
 * @param minTemp The minimum temperature of the day.
 * @param maxTemp The maximum temperature of the day.
 * @param currentTemp The current temperature in line (highest or lowest).
 * @param nextTemp The next temperature in line (highest or lowest). Not used if == NON_VALID_NUM.
 */
private fun calculateLastY(viewHeight: Float, currentTemp: Float, nextTemp: Float, minTemp: Float,
                           maxTemp: Float): Float =
    when (nextTemp) {
        NON_VALID_NUM.toFloat() -> {
            calibrateHeight(viewHeight, currentTemp, minTemp, maxTemp)
        }
        else -> {
            // Midpoint between the two extremes. For example, current 10 and next 4 gives 4 + 3 =
            // 7. With no next value, the line ends level at the current height.
            val calculatedTemp = nextTemp.plus((currentTemp.minus(nextTemp)).div(2F))
            calibrateHeight(viewHeight, calculatedTemp, minTemp, maxTemp)
        }
    }

/**
 * Calculates the first Y coordinate to be used in the path.
 *
 * @param viewHeight The height of the canvas.
 * @param minTemp The minimum temperature of the day.
 * @param maxTemp The maximum temperature of the day.
 * @param prevTemp The previous temperature in line (highest or lowest). Not used if == NON_VALID_NUM.
 * @param currentTemp The current temperature in line (highest or lowest).
 */
private fun calculateFirstY(viewHeight: Float, prevTemp: Float, currentTemp: Float, minTemp: Float,
                            maxTemp: Float): Float =
    when (prevTemp) {
        NON_VALID_NUM.toFloat() -> {
            calibrateHeight(viewHeight, currentTemp, minTemp, maxTemp)
        }
        else -> {
            // Midpoint between the previous and current extremes. For example, previous 4 and
            // current 10 gives 7.
            val calculatedTemp = prevTemp.plus(((currentTemp.minus(prevTemp)).div(2F)))
            calibrateHeight(viewHeight, calculatedTemp, minTemp, maxTemp)
        }
    }

/**
 * Finds the fraction of the coordinate on the path of the canvas.
 *
 * @param viewHeight The height of the canvas.
 * @param temp The temperature we need to convert.
 * @param minTemp The minimum temperature of the day.
 * @param maxTemp The maximum temperature of the day .
 */
private fun calibrateHeight(viewHeight: Float, temp: Float, minTemp: Float, maxTemp: Float): Float =
    if (maxTemp.minus(minTemp) == 0F) viewHeight.div(2F)
    else viewHeight.minus((((temp.minus(minTemp)).times((viewHeight.minus(2 * STROKE_WIDTH)).div(maxTemp.minus(minTemp))))
            .plus(STROKE_WIDTH)))

/**
 * Creates a brush for the canvas. The brush will look different based on the parameters given.
 *
 * - If the temperatures are all the same the brush will be in that temperatures' color, and it will be just that.
 * - If there are two or more temperatures the brush will start from bottom in that temperatures' color, and it will
 * transitioning towards the color of the next warmer color until the warmest temperature.
 *
 * @param minTemp The minimum temperature of the day.
 * @param maxTemp The maximum temperature of the day.
 */
@Composable
fun createBrush(minTemp: Float, maxTemp: Float): Brush {
    val temperatureRange = maxTemp.minus(minTemp)
    // With no temperature range, the fractions below would divide by zero, so a single colour is
    // used instead.
    return if (temperatureRange == 0F) {
        createOneColorBrush(minTemp)
    } else {
        // The fraction runs from 0 at the top (maxTemp) to 1 at the bottom (minTemp). With min 0
        // and max 30: hot is 2/30 ≈ 0.067, warm is 0.8, and cold is 33/30, which is clamped to 1.
        val hotTemperatureStart = maxTemp.minus(HOT_TEMPERATURE).div(temperatureRange)
        val warmTemperatureStart = maxTemp.minus(WARM_TEMPERATURE).div(temperatureRange)
        val coldTemperatureStart = maxTemp.minus(COLD_TEMPERATURE).div(temperatureRange)
        // Stops stay in ascending order because the thresholds satisfy hot > warm > cold.
        // Thresholds outside the range are clamped to 0 or 1, so their bands collapse onto the
        // edge.
        val hotAndWarmTransitionStart = correctFractionValue(hotTemperatureStart.minus(GRADIENT_FRACTION)) to colorResource(R.color.temperatureGraphHot)
        val hotAndWarmTransitionEnd = correctFractionValue(hotTemperatureStart.plus(GRADIENT_FRACTION)) to colorResource(R.color.temperatureGraphWarm)
        val warmTemperatureLine = correctFractionValue(warmTemperatureStart.minus(GRADIENT_FRACTION)) to colorResource(R.color.temperatureGraphWarm)
        val warmAndColdTransitionStart = correctFractionValue(warmTemperatureStart.plus(GRADIENT_FRACTION)) to colorResource(R.color.temperatureGraphCold)
        val coldTemperatureLine = correctFractionValue(coldTemperatureStart.minus(GRADIENT_FRACTION)) to colorResource(R.color.temperatureGraphCold)
        val coldAndFreezingTransitionLine = correctFractionValue(coldTemperatureStart.plus(GRADIENT_FRACTION)) to colorResource(R.color.temperatureGraphFreezing)
        Brush.verticalGradient(
            hotAndWarmTransitionStart,
            hotAndWarmTransitionEnd,
            warmTemperatureLine,
            warmAndColdTransitionStart,
            coldTemperatureLine,
            coldAndFreezingTransitionLine
        )
    }
}

/**
 * Creates a brush to be used only if the temperatures are the same (one temperature type needed).
 *
 * @param temperature The temperature based on which the brush is created.
 */
@Composable
private fun createOneColorBrush(temperature: Float): Brush {
    // Each threshold is exclusive: exactly 28 counts as warm, not hot.
    val brushColor = when {
        (temperature > HOT_TEMPERATURE) -> colorResource(R.color.temperatureGraphHot)
        (temperature > WARM_TEMPERATURE) ->  colorResource(R.color.temperatureGraphWarm)
        (temperature > COLD_TEMPERATURE) -> colorResource(R.color.temperatureGraphCold)
        else -> colorResource(R.color.temperatureGraphFreezing)
    }
    // Two identical stops give a flat colour while still returning a gradient Brush.
    return Brush.verticalGradient(0F to brushColor, 1F to brushColor)
}

/**
 * If the fraction is below 0 it'll return 0, if the  fraction is above 1 it return 1, else it'll return the fraction.
 *
 * @param fraction The fraction to be checked.
 * @return The fraction to be in between 0 and 1.
 */
private fun correctFractionValue(fraction: Float): Float =
    when {
        (fraction < 0F) -> 0F
        (fraction > 1F) -> 1F
        else -> fraction
    }

/**
 * The gradient background. Uses -10 and 35 as min and max temperatures.
 */
@Composable
fun GradientBackground() {
    // Fixed range covering all four colour bands: hot ≈ 0.16, warm ≈ 0.64, cold ≈ 0.84.
    val brush = createBrush(-10F, 35F)
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(brush),
    )
}
