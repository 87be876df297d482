/*
 * One row of a section list: id and title must be given, while viewType defaults to Section and
 * ignorable to false.
 */
package dk.tv2.android.core.domain.entity.section.appservice

import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * This is not a data class, so it compares by identity and two rows with equal fields stay
 * unequal.
 */
class SectionListItem(
    override var viewType: ViewItemType = ViewItemType.Section,
    val id: String,
    val title: String,
    val imageURL: String? = null,
    override var ignorable: Boolean? = false
) : ViewItem
