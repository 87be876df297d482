/*
 * Holds the SectionListItem rows of a list view in their given order.
 */
package dk.tv2.android.core.domain.entity.section.appservice

data class SectionListView(val views: List<SectionListItem>)
