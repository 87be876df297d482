/*
 * Lists the three kinds a Section can have.
 */
package dk.tv2.android.core.sport.domain.entity.section

enum class SectionType {
    EDITORIAL,
    SECTION,
    TOURNAMENT
}
