/*
 * Common contract for sport list items: a ViewItem tagged with its type and an optional ignorable
 * flag.
 */
package dk.tv2.android.core.sport.domain.entity

import dk.tv2.android.core.common.network.ViewItem

interface SportViewItem : ViewItem {
    val viewType: SportViewItemType
    val ignorable: Boolean?
}
