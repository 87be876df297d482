/*
 * Lists the editorial kinds a resolver accepts and matches incoming type strings against them
 * regardless of case.
 */
package dk.tv2.android.core.editorial.ui.resolver

enum class EditorialResolvableType(val type: String) {
    Section(type = "section"),
    SectionPreview(type = "sectionpreview"),
    LatestNewsDeck(type = "latestnewsdeck");

    companion object {
        fun fromString(type: String): EditorialResolvableType? {
            // Only the input is lowercased, so entry strings must stay lowercase; "SectionPreview"
            // finds SectionPreview, and an unknown type gives null.
            return entries.find { it.type == type.lowercase() }
        }

        fun containsType(type: String): Boolean {
            return entries.any { it.type == type.lowercase() }
        }
    }
}
