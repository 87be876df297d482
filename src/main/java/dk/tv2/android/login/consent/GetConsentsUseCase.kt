/*
 * Fetches consents as a Single, so implementations such as the fake one can be swapped in.
 */
package dk.tv2.android.login.consent

import io.reactivex.rxjava3.core.Single

interface GetConsentsUseCase {
    fun getConsents(): Single<Consents>
}
