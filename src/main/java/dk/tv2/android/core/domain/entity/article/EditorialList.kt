/*
 * Pairs an editorial list's ViewItems with fallback items, metadata and an optional ppid.
 */
package dk.tv2.android.core.domain.entity.article

import com.google.gson.annotations.SerializedName

import dk.tv2.android.core.domain.entity.ViewItem

/**
 * Gson fills items from the JSON key items or the alternate key views.
 */
data class EditorialList(
    @SerializedName(value = "items", alternate = ["views"]) var items: List<ViewItem>? = emptyList(),
    val fallbackItems: List<ViewItem>?,
    val dataContext: EditorialMetaContent,
    var ppid: String? = null
)
