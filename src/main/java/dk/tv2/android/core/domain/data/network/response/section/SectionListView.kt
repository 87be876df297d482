/*
 * Holds the list of view items that make up a section.
 */
package dk.tv2.android.core.domain.data.network.response.section

import dk.tv2.android.core.domain.data.network.response.viewitem.SectionViewItem

data class SectionListView(
  val views: List<SectionViewItem>
)
