/*
 * Holds a frontpage as the ordered list of its tabs.
 */
package dk.tv2.android.core.sport.domain.entity.frontpage

data class Frontpage(
    val tabs: List<FrontpageTab>,
)
