/*
 * Gson deserializer that picks the concrete AdViewItem class from each object's viewType field,
 * then lets Gson's context fill that class.
 */
package dk.tv2.android.core.ad.domain.data.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItem
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItemType
import java.lang.reflect.Type

/**
 * Parses an ad view item into the class its "viewType" names; an unknown type yields null.
 */
class AdViewItemDeserializer : JsonDeserializer<AdViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AdViewItem? {
        // asJsonObject throws when the element is not a JSON object, such as an array or a
        // primitive.
        val jsonObject = json.asJsonObject
        // A missing field gives null, which getByType receives as is.
        val viewType = jsonObject.get("viewType")?.asString
        return AdViewItemType.getByType(viewType)?.let { context.deserialize<AdViewItem>(jsonObject, it.classType) }
    }
}
