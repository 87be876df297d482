/*
 * Turns a WeatherTimeRange into the flat list of rows an hourly view shows, in source order.
 */
package dk.tv2.vejr.core.response

import dk.tv2.android.core.domain.entity.weather.WeatherByHourItem

// Flattens the day sections into one list: a header per titled section, followed by its hours and twilight entries.
fun WeatherTimeRange.toWeatherByHourItemList(): List<WeatherByHourItem> {
    // Rows are appended in order, so each header comes before the hours and twilights of its day.
    val hourList = mutableListOf<WeatherByHourItem>()
    // A null days list gives an empty result instead of failing.
    days?.let {
        it.forEach { day ->
            day.sectionTitle?.let { title ->
                hourList.add(HeaderItem(title = title))
            }
            // A day without a title adds no header, so its elements follow the previous day's
            // rows. Elements that are neither hours nor twilights match no branch of the when and
            // are skipped.
            day.rangeElements?.let { rangeElements ->
                rangeElements.forEach { hour ->
                    when (hour) {
                        is WeatherHour ->
                            hourList.add(
                                HourItem(
                                    time = hour.time,
                                    temperature = hour.temperature,
                                    windSpeed = hour.windSpeed,
                                    windDegrees = hour.windDegrees,
                                    precipitation = hour.precipitation.toString(),
                                    precipitationProbability = hour.precipitationProbability,
                                    icon = hour.icon,
                                )
                            )
                        is WeatherTwilight ->
                            hourList.add(
                                TwilightItem(
                                    title = hour.title,
                                    date = hour.date,
                                    icon = hour.icon,
                                )
                            )
                    }
                }
            }
        }
    }
    // Returns a read-only copy of the builder list.
    return hourList.toList()
}
