/*
 * Holds the consents returned by the service: updated terms and prompts, both lists nullable. The
 * class is Parcelable so it can travel between Android components.
 */
package dk.tv2.android.login.consent

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import kotlin.collections.emptyList

@Keep
@Parcelize
data class Consents(
    val newVersion: List<Term>?,
    val prompts: List<Prompt>?
) : Parcelable {

    companion object {
        val EMPTY: Consents = Consents(emptyList(), emptyList())

        /**
         * Returns true only when both lists are non-null and empty. A null list does not count as
         * empty, so Consents(null, null) is not empty.
         */
        fun isEmpty(consents: Consents): Boolean =
            consents.newVersion?.isEmpty() == true && consents.prompts?.isEmpty() == true
    }
}
