/*
 * Converts values to and from JSON with Gson, inferring the target class from the reified type
 * parameter.
 */
package dk.tv2.android.core.domain.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dk.tv2.android.core.domain.data.network.response.deserializers.ArticleViewItemCustomDeserializer
import dk.tv2.android.core.domain.entity.ViewItem

inline fun <reified T> T.objectToString(): String {
    val gsonBuilder = Gson()
    return gsonBuilder.toJson(this, T::class.java)
}

/**
 * Only deserialization registers the custom ViewItem adapter; objectToString uses a plain Gson.
 */
inline fun <reified T> String.stringToObject(): T {
    val gson =
        GsonBuilder()
            .registerTypeAdapter(ViewItem::class.java, ArticleViewItemCustomDeserializer())
            .create()
    return gson.fromJson<T>(this, T::class.java)
}
