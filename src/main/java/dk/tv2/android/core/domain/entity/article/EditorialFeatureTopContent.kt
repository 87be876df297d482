/*
 * Holds the top block of an editorial feature as a ViewItem: headline, label with its colours,
 * optional authors, created and updated values, display date, video URL and low- and
 * high-resolution URLs.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Equality and hashing cover every constructor property, so changing the mutable ignorable flag
 * changes them.
 */
data class EditorialFeatureTopContent(
    override val viewType: ViewItemType,
    val authors: EditorialAuthorContent?,
    val created: Long?,
    val displayDate: String?,
    val headline: String,
    val label: String,
    val labelColor: String,
    val updated: Long?,
    val videoUrl: String?,
    val lowResolutionUrl: String?,
    val highResolutionUrl: String?,
    val labelTextColor: String,
    override var ignorable: Boolean? = null
) : ViewItem
