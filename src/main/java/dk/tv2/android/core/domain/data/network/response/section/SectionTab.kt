/*
 * Describes one section tab by its title and deeplink, with an optional hint, position and
 * statistics.
 */
package dk.tv2.android.core.domain.data.network.response.section

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.Chartbeat

data class SectionTab(
  val title: String,
  val deeplink: String,
  val contentHint: String?,
  val index: Int?,
  val statistics: Chartbeat?
)
