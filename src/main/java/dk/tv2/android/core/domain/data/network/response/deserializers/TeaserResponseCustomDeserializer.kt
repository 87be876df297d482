/*
 * A Gson deserializer that builds TeaserItemsResponse by choosing each teaser's class from its
 * referenceType. Any other requested type goes to a new ArticleViewItemCustomDeserializer.
 */
package dk.tv2.android.core.domain.data.network.response.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserItemsResponse
import dk.tv2.android.core.domain.entity.ReferenceType
import dk.tv2.android.core.domain.entity.teaser.ListItem
import java.lang.reflect.Type

/**
 * Registered for TeaserItemsResponse, and for ViewItem in the factories that take it for both:
 * each teaser of "items" becomes the class its "referenceType" names (an unknown type is left
 * out); a view item goes to [ArticleViewItemCustomDeserializer].
 */
class TeaserResponseCustomDeserializer : JsonDeserializer<Any> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        // Any type other than TeaserItemsResponse is parsed as a view item.
        if (typeOfT != TeaserItemsResponse::class.java) {
            return ArticleViewItemCustomDeserializer().deserialize(json, typeOfT, context)
        }
        // A missing items array gives an empty response. Entries whose referenceType is absent,
        // non-primitive or unknown, or that parse to null, are dropped by mapNotNull.
        val items = json.asJsonObject.getAsJsonArray("items")?.mapNotNull { item ->
            val referenceType = item.asJsonObject.get("referenceType")?.takeIf { it.isJsonPrimitive }?.asString
            ReferenceType.getByType(referenceType)?.let { context.deserialize<ListItem>(item, it.getClassType()) }
        }
        return TeaserItemsResponse(items.orEmpty())
    }
}
