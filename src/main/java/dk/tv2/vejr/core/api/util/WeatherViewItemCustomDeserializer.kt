/*
 * Reads the viewType field, resolves it through WeatherViewItemType, and then hands the object to
 * Gson's context to build as the resolved class.
 */
package dk.tv2.vejr.core.api.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.vejr.core.response.UnsupportedWeatherViewItem
import dk.tv2.vejr.core.response.WeatherViewItem
import dk.tv2.vejr.core.response.WeatherViewItemType
import java.lang.reflect.Type

/**
 * Builds each weather view item as the class its "viewType" names; an item of an unknown or
 * unsupported type becomes an [UnsupportedWeatherViewItem] instead of failing the whole answer.
 */
class WeatherViewItemCustomDeserializer : JsonDeserializer<WeatherViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): WeatherViewItem {
        // asJsonObject throws IllegalStateException when the element is not an object, so that
        // failure is not turned into a placeholder.
        val jsonObject = json.asJsonObject
        // A missing or non-primitive viewType passes null to getByType; a null result gives a
        // placeholder tagged ViewRoot, because no real type is known.
        val viewType = WeatherViewItemType.getByType(jsonObject.get("viewType")?.takeIf { it.isJsonPrimitive }?.asString)
            ?: return UnsupportedWeatherViewItem(WeatherViewItemType.ViewRoot)
        val classType = viewType.getClassType()
        // Checked before delegating, so an unsupported type keeps its own viewType and Gson is
        // never asked to build the placeholder class from JSON.
        if (classType == UnsupportedWeatherViewItem::class.java) return UnsupportedWeatherViewItem(viewType)
        return context.deserialize(jsonObject, classType)
    }
}
