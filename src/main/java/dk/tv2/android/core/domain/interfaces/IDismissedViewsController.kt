/*
 * Contract for reading and recording the reference IDs of dismissed views.
 */
package dk.tv2.android.core.domain.interfaces

interface IDismissedViewsController {
    suspend fun getDismissedViews(): List<String>
    fun insert(referenceId: String)
}
