/*
 * Holds a response's view items and data context; Gson may leave either one null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.ViewItem

data class Content(
    val views: List<ViewItem>?,
    val dataContext: DataContext?,
)
