/*
 * A Gson deserializer that picks a concrete ViewItem class from the object's "viewType" field and
 * lets the context parse the object as that class.
 */
package dk.tv2.android.core.domain.data.network.response.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.domain.entity.UnSupported
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType
import java.lang.reflect.Type

/**
 * Builds each view item as the class its "viewType" names; an unknown or unsupported type becomes
 * [UnSupported] instead of failing the whole answer.
 */
class ArticleViewItemCustomDeserializer : JsonDeserializer<ViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ViewItem {
        val jsonObject = json.asJsonObject
        // A missing or non-primitive viewType, or one getByType does not know, returns UnSupported
        // tagged with the Unsupported type.
        val viewType = ViewItemType.getByType(jsonObject.get("viewType")?.takeIf { it.isJsonPrimitive }?.asString)
            ?: return UnSupported(ViewItemType.Unsupported)
        val classType = viewType.getClassType()
        // A known type whose class is UnSupported keeps its own type, so callers can still tell
        // which view it was.
        if (classType == UnSupported::class.java) return UnSupported(viewType)
        return context.deserialize(jsonObject, classType)
    }
}
