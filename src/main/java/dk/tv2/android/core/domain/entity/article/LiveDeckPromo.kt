/*
 * Carries promo data that is both a ViewItem and a PromoItem; viewType defaults to
 * LivecenterTeaser, and ignorable, null by default, is its only mutable field.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.PromoItem
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

data class LiveDeckPromo(
    val referenceId: String = "",
    override val viewType: ViewItemType = ViewItemType.LivecenterTeaser,
    val backgroundColor: String,
    val foregroundColor: String,
    val closeable: Boolean,
    val headline: String,
    val title: String,
    val date: Long,
    override var ignorable: Boolean? = null
): ViewItem, PromoItem
