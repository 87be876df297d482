/*
 * Pairs a frontpage tab's title with the section id it names.
 */
package dk.tv2.android.core.sport.domain.entity.frontpage

data class FrontpageTab(
    val title: String,
    val sectionId: String,
)
