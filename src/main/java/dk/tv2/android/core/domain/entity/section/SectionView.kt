/*
 * Groups a section's tabs, kept in list order, with its context.
 */
package dk.tv2.android.core.domain.entity.section

data class SectionView(
    val items: List<SectionTab>,
    val sectionContext: SectionContext
)
