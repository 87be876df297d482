/*
 * Wraps an ordered list of Section records in one value that compares by contents.
 */
package dk.tv2.android.core.domain.entity.section.appservice

data class SectionList(val sections: List<Section>)
