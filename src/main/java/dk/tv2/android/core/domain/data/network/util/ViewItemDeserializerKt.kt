/*
 * Adds a GsonBuilder extension that installs deserializers for the view-item base types and for
 * ViewItem itself, then turns on null serialization. The builder is changed in place and also
 * returned, so the call can be chained or used inside apply.
 */
@file:JvmName("ViewItemDeserializerKt")

package dk.tv2.android.core.domain.data.network.util

import com.google.gson.GsonBuilder
import dk.tv2.android.core.ad.domain.data.network.deserializer.AdViewItemDeserializer
import dk.tv2.android.core.ad.domain.entity.viewitem.AdViewItem
import dk.tv2.android.core.common.network.ViewItem
import dk.tv2.android.core.domain.data.network.response.viewitem.CommonViewItem
import dk.tv2.android.core.editorial.domain.data.network.deserializer.EditorialViewItemDeserializer
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.network.SportViewItemDeserializer

/**
 * registerTypeAdapter matches the exact class only, so each deserializer runs when the requested
 * type is that base class, not one of its subclasses.
 */
internal fun GsonBuilder.registerViewItemTypeAdapter(): GsonBuilder {
    registerTypeAdapter(EditorialViewItem::class.java, EditorialViewItemDeserializer())
    registerTypeAdapter(AdViewItem::class.java, AdViewItemDeserializer())
    registerTypeAdapter(CommonViewItem::class.java, CommonViewItemDeserializer())
    registerTypeAdapter(ViewItem::class.java, ViewItemDeserializer())
    registerTypeAdapter(SportViewItem::class.java, SportViewItemDeserializer())
    // Null fields are then written as JSON null instead of being left out; reading is unaffected.
    serializeNulls()
    return this
}
