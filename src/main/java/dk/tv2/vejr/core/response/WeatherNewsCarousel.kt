/*
 * View item listing article references; uuid defaults to a new random value per instance.
 */
package dk.tv2.vejr.core.response

import java.util.UUID

data class WeatherNewsCarousel(
    override val viewType: WeatherViewItemType,
    override val uuid: String = UUID.randomUUID().toString(),
    val views: List<ArticleReference>
) : WeatherViewItem
