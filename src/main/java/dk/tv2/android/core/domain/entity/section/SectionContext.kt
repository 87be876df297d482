/*
 * Carries an optional section id, which stays null when none is given.
 */
package dk.tv2.android.core.domain.entity.section

data class SectionContext(
    val id: String? = null
)
