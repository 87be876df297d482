/*
 * Holds a list name and background colour; Empty() gives both as null.
 */
package dk.tv2.android.core.domain.entity.article

data class DataContext(
    val listName: String?,
    val backgroundColor: String?
) {
    companion object {
        fun Empty() = DataContext(null, null)
    }
}
