/*
 * Gson hands each editorial view item object to deserialize, which reads its "viewType" string,
 * asks EditorialViewItemType.getByType for the matching entry and lets the context parse that same
 * object as the entry's classType.
 */
package dk.tv2.android.core.editorial.domain.data.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import java.lang.reflect.Type

/**
 * Parses an editorial view item into the class its "viewType" names; an unknown type yields null.
 */
class EditorialViewItemDeserializer : JsonDeserializer<EditorialViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): EditorialViewItem? {
        val jsonObject = json.asJsonObject
        // A missing "viewType" key gives null here, and that null goes on to getByType unchanged.
        val viewType = jsonObject.get("viewType")?.asString
        return EditorialViewItemType.getByType(viewType)?.let { context.deserialize<EditorialViewItem>(jsonObject, it.classType) }
    }
}
