/*
 * Pairs a section's tabs with the context describing the section.
 */
package dk.tv2.android.core.domain.data.network.response.section

data class SectionView(
  val items: List<SectionTab>,
  val sectionContext: SectionContext
)
