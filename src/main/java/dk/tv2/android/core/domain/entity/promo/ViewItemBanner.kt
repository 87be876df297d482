/*
 * Carries a promotional banner's text, images and action as a ViewItem whose viewType and
 * ignorable stay reassignable after creation.
 */
package dk.tv2.android.core.domain.entity.promo

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class ViewItemBanner(
    override var viewType: ViewItemType,
    val referenceId: String,
    val action: String,
    val logoURL: String,
    val backgroundImageURL: String,
    val headline: String,
    val description: String,
    override var ignorable: Boolean? = null) : ViewItem
