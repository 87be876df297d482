/*
 * Models a service message as a list item with display, button and deep-link fields. The reference
 * id, reference type and cell type have defaults, so callers pass only the message's own fields.
 */
package dk.tv2.android.core.domain.entity.teaser

import dk.tv2.android.core.domain.entity.ReferenceType

data class TeaserServiceMessage(
    override val referenceId: String = "",
    override val provider: String,
    override val referenceType: String = ReferenceType.TVLISTING.type,
    override val cellType: TeaserCellTypeHint = TeaserCellTypeHint.SERVICE_MESSAGE,
    val actionText: String,
    val backgroundColor: String,
    val deepLink: String,
    val icon: String,
    val title: String,
    val textColor: String,
    val isDismissible: Boolean,
    val buttonBackgroundColor: String,
    val detail: String,
    val buttonTextColor: String,
    val position: Int,
    val detailTextColor: String,
    var isVisible: Boolean
) : ListItem {
    /**
     * The title is the sort key; calling toString on a String returns the same text.
     */
    override val compareTo: String get() { return title.toString() }
}
