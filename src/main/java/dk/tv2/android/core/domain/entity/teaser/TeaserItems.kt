/*
 * Wraps a replaceable list of list items as one group.
 */
package dk.tv2.android.core.domain.entity.teaser

data class TeaserItems(
    var items: List<ListItem>
)
