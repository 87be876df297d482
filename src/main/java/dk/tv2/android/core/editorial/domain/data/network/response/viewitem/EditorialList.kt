/*
 * Gson-mapped editorial list whose items come from an "items" or "views" JSON key, plus fallback
 * items, data context and an optional ppid.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName
import dk.tv2.android.core.common.network.ViewItem

data class EditorialList (
    @SerializedName(value = "items", alternate = ["views"])
    val items: List<ViewItem>? = listOf(),
    val fallbackItems: List<ViewItem>?,
    val dataContext: EditorialMetaContent?,
    val ppid: String? = null,
)
