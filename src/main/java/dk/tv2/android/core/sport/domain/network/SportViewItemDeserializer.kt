/*
 * Gson deserializer that reads "viewType", looks it up in SportViewItemType and lets the context
 * parse the same object as the matching classType.
 */
package dk.tv2.android.core.sport.domain.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import java.lang.reflect.Type

/**
 * Parses a sport view item into the class its "viewType" names; an unknown type yields null.
 */
class SportViewItemDeserializer : JsonDeserializer<SportViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SportViewItem? {
        // asJsonObject throws when the element is not a JSON object. A missing "viewType" key
        // reaches getByType as null.
        val jsonObject = json.asJsonObject
        val viewType = jsonObject.get("viewType")?.asString
        return SportViewItemType.getByType(viewType)?.let { context.deserialize<SportViewItem>(jsonObject, it.classType) }
    }
}
