/*
 * Maps view-type strings to enum constants, and each constant to the class that models that kind
 * of view item. getByType turns a raw type string into a constant. getClassType then gives the
 * Kotlin class for that constant. Constants without their own class, such as ViewRoot, fall back
 * to UnsupportedWeatherViewItem.
 */
package dk.tv2.vejr.core.response

import java.util.Locale

enum class WeatherViewItemType {
    AdView,
    Attribution,
    CurrentWeather,
    DailyForecast,
    EnergyPrices,
    ForecastVideo,
    FrontpageRadar,
    HourlyForecast,
    DailyForecastList,
    HourlyForecastList,
    NewsCarousel,
    NewsTeaserLite,
    SSETest,
    TwilightEvent,
    ViewItemContainer,
    ViewRoot,
    ViewTitle,
    WeatherWarning;

    /**
     * Each listed constant returns a fixed class. The else branch catches whatever is left; of the
     * current constants that is only ViewRoot, which gets UnsupportedWeatherViewItem.
     */
    fun getClassType(): Class<*> {
        return when (this) {
            CurrentWeather -> WeatherNowItem::class.java
            EnergyPrices -> EnergyPricing::class.java
            TwilightEvent -> WeatherTwilight::class.java
            HourlyForecast -> WeatherHourResponse::class.java
            HourlyForecastList -> WeatherTimeRangeResponse::class.java
            DailyForecast -> WeatherDayItem::class.java
            DailyForecastList -> WeatherDayItemList::class.java
            ForecastVideo -> WeatherVideo::class.java
            WeatherWarning -> WeatherWarningItem::class.java
            NewsCarousel -> WeatherNewsCarousel::class.java
            FrontpageRadar -> MiniRadarOverlay::class.java
            Attribution -> WeatherAttributionItem::class.java
            ViewTitle -> WeatherHeader::class.java
            ViewItemContainer -> ViewItemContainerView::class.java
            AdView -> WeatherViewItemAdContainer::class.java
            NewsTeaserLite -> ArticleReference::class.java
            SSETest -> SSETestReference::class.java
            else -> UnsupportedWeatherViewItem::class.java
        }
    }

    companion object {
        fun getByType(type: String?): WeatherViewItemType? {
            // The match ignores case and uses Locale.ROOT, so "currentweather" finds
            // CurrentWeather. A null or unknown type matches nothing and returns null.
            return values().firstOrNull {
                it.name.lowercase(Locale.ROOT) == type?.lowercase(Locale.ROOT)
            }
        }
    }
}
