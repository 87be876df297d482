/*
 * Chooses a concrete view-item class from the object's "viewType" string. Each of four type
 * registries is asked for a match, and every match is deserialized through the context into that
 * registry's base type. When more than one registry knows the string, the ad result wins, then
 * sport, then editorial, then common. If none matches, an UnsupportedViewItem is returned. All
 * matching reads run before the choice is made, so a string known to two registries is parsed
 * twice.
 */
package dk.tv2.android.core.domain.data.network.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItem
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItemType
import dk.tv2.android.core.common.network.UnsupportedViewItem
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.domain.data.network.response.viewitem.CommonViewItem
import dk.tv2.android.core.domain.data.network.response.viewitem.CommonViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import java.lang.reflect.Type

class ViewItemDeserializer : JsonDeserializer<ViewItem> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ViewItem {
        val jsonObject = json.asJsonObject

        // The field must be present: without it, get returns null and this call throws.
        val viewType = jsonObject.get("viewType").asString

        // The matched class is passed to the context, so the nested read uses whatever adapter
        // Gson has for that class rather than this deserializer.
        val adViewItem =
            AdViewItemType.getByType(viewType)?.let { context.deserialize<AdViewItem>(jsonObject, it.classType) }

        val sportViewItem =
            SportViewItemType.getByType(viewType)?.let { context.deserialize<SportViewItem>(jsonObject, it.classType) }

        val commonViewItem =
            CommonViewItemType.getByType(viewType)?.let { context.deserialize<CommonViewItem>(jsonObject, it.getClassType()) }

        val editorialViewItem = EditorialViewItemType.getByType(viewType)
            ?.let { context.deserialize<EditorialViewItem>(jsonObject, it.classType) }

        // Editorial is checked before common, even though common was deserialized first.
        adViewItem?.let { return it }
        sportViewItem?.let { return it }
        editorialViewItem?.let { return it }
        commonViewItem?.let { return it }

        return UnsupportedViewItem()
    }
}
