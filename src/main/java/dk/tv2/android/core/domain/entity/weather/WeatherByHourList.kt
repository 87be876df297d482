/*
 * Flattens a weather time range into one ordered list of hourly rows. For each day it adds a
 * header row when the day has a section title, then one row per hour or twilight element, in their
 * order.
 */
package dk.tv2.android.core.domain.entity.weather

fun WeatherTimeRange.toWeatherByHourItemList(): List<WeatherByHourItem> {
    val items = mutableListOf<WeatherByHourItem>()
    // A null days or elements list adds nothing, so a range without days yields an empty list. For
    // example, a titled day with two hours and one twilight gives header, hour, hour, twilight.
    days?.forEach { day ->
        day.sectionTitle?.let {
            items.add(HeaderItem(title = it))
        }
        day.elements?.forEach { element ->
            when (element) {
                is WeatherHour -> items.add(
                    HourItem(
                        time = element.time,
                        date = element.date,
                        temperature = element.temperature,
                        windSpeed = element.windSpeed,
                        windDegrees = element.windDegrees,
                        precipitation = element.precipitation,
                        precipitationProbability = element.precipitationProbability,
                        precipitationAmount = element.precipitationAmount,
                        icon = element.icon,
                    )
                )
                is WeatherTwilight -> items.add(
                    TwilightItem(
                        title = element.title,
                        date = element.date,
                        icon = element.icon,
                    )
                )
            }
        }
    }

    // Returns a read-only copy, so callers never hold the mutable builder.
    return items.toList()
}
