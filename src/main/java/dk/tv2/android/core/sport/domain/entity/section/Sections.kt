/*
 * Wraps a list of Section values as one value.
 */
package dk.tv2.android.core.sport.domain.entity.section

data class Sections (val sections:List<Section> )
