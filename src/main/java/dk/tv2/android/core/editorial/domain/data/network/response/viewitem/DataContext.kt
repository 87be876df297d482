/*
 * Carries an optional list name, background colour and reel context for a set of views.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

data class DataContext(
    val listName: String?,
    val backgroundColor: String?,
    val reelContext: String?,
) {
    companion object {
        /**
         * EMPTY sets all three fields to null.
         */
        val EMPTY = DataContext(
            listName = null,
            backgroundColor = null,
            reelContext = null,
        )
    }
}
