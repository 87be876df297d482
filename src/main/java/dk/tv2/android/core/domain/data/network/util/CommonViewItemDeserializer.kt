/*
 * A Gson deserializer that maps a common view item's "viewType" to a class through
 * CommonViewItemType and parses the object as that class.
 */
package dk.tv2.android.core.domain.data.network.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.domain.data.network.response.viewitem.CommonViewItem
import dk.tv2.android.core.domain.data.network.response.viewitem.CommonViewItemType
import java.lang.reflect.Type

/**
 * Parses a common view item into the class its "viewType" names; an unknown type yields null.
 */
class CommonViewItemDeserializer : JsonDeserializer<CommonViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CommonViewItem? {
        val jsonObject = json.asJsonObject
        // A missing viewType passes null to getByType; a null result makes the whole item null.
        val viewType = jsonObject.get("viewType")?.asString
        return CommonViewItemType.getByType(viewType)?.let { context.deserialize<CommonViewItem>(jsonObject, it.getClassType()) }
    }
}
