/*
 * Defines the carousel row of the sport view list, fixing its view type to EDITORIALCARROUSEL and
 * linking a section to its header.
 */
package dk.tv2.android.core.sport.domain.entity.editorial

import dk.tv2.android.core.sport.domain.entity.SportViewItem
import dk.tv2.android.core.sport.domain.entity.SportViewItemType
import java.util.UUID

/**
 * The default uuid is random per instance, so equal-looking carousels compare unequal unless uuid
 * is passed.
 */
data class EditorialCarrousel(
    override val viewType: SportViewItemType = SportViewItemType.EDITORIALCARROUSEL,
    val sectionId: String,
    val navigationHeader: NavigationHeader,
    override var ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : SportViewItem
