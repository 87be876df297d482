/*
 * Maps section names topstory and mostread to top and mostreaditems; any other name passes through
 * unchanged.
 */
package dk.tv2.android.core.ui.util.extension

object SectionTypeMapper {
    fun String.mapSectionType(): String {
        return when (this) {
            "topstory" -> "top"
            "mostread" -> "mostreaditems"
            else -> this
        }
    }
}
