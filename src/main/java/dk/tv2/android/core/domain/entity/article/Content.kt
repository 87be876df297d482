/*
 * Pairs view items with an optional data context; either may be null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem

data class Content(
    val views: List<ViewItem>?,
    val dataContext: DataContext?
)
