/*
 * Holds one sport section's id, sport, kind and display text, with an optional tournament
 * reference.
 */
package dk.tv2.android.core.sport.domain.entity.section

data class Section(
    val id: String,
    val sport: String,
    val tournamentUrn: String?=null,
    val type: SectionType,
    val title: String,
    val icon: String,
) {
    companion object {
        /**
         * Placeholder with blank strings, EDITORIAL type and no tournament.
         */
        val EMPTY = Section("", "", type = SectionType.EDITORIAL, title = "", icon = "")
    }
}
