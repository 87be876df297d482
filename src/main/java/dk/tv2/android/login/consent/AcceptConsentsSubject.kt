/*
 * Shares one process-wide CompletableSubject; createNewSubject swaps in a fresh one, because a
 * terminated subject cannot signal again.
 */
package dk.tv2.android.login.consent

import io.reactivex.rxjava3.subjects.CompletableSubject

@Deprecated("Consent handling needs to be resolved outside of library")
object AcceptConsentsSubject {
    var acceptTermsSubject: CompletableSubject = CompletableSubject.create()

    fun createNewSubject() {
        acceptTermsSubject = CompletableSubject.create()
    }
}
