/*
 * Contract for checking and recording closed promos by reference ID.
 */
package dk.tv2.android.core.domain.interfaces

interface IPromoController {
    @Throws(InterruptedException::class)
    fun isPromoClosed(referenceId: String): Boolean

    fun insert(referenceId: String)
}
