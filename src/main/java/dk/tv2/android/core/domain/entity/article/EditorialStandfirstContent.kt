/*
 * Holds an article standfirst as a view item, and its text may be null.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Callers that omit ignorable get null rather than false.
 */
data class EditorialStandfirstContent(
    override val viewType: ViewItemType,
    val standFirst: String?,
    override var ignorable: Boolean? = null,
) : ViewItem
