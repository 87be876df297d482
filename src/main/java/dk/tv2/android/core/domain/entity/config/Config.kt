/*
 * Groups all section configurations into one Serializable object; EMPTY holds no sections.
 */
package dk.tv2.android.core.domain.entity.config

import java.io.Serializable

class Config(
    val sectionConfigs: List<SectionConfig>
) : Serializable {

    companion object {
        val EMPTY = Config(listOf())
    }
}
