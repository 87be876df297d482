/*
 * Data for a live-center teaser view item: two color strings, headline, title and a numeric date,
 * active by default.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Unless a uuid is passed, each instance gets a random one, so otherwise identical promos compare
 * unequal.
 */
data class LiveDeckPromo(
    override val viewType: EditorialViewItemType = EditorialViewItemType.LivecenterTeaser,
    val referenceId: String = "",
    val backgroundColor: String,
    val foregroundColor: String,
    val headline: String,
    val title: String,
    val date: Long,
    val isActive: Boolean = true,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
