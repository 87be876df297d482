/*
 * Returns stored login credentials that stay valid for at least minTTL milliseconds, and renews
 * them through RenewCredentialsUseCase when they expire sooner. credentialsSubject coordinates
 * renewal: a completed subject means no renewal is running, so the next caller starts one, while
 * callers arriving during a renewal wait for its first result.
 */
package dk.tv2.android.login.auth0

import dk.tv2.android.login.credentials.LoginCredentials
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

class GetSavedCredentialsUseCase(
    private val getCredentialsUseCase: GetCredentialsUseCase,
    private val renewCredentialsUseCase: RenewCredentialsUseCase
) {

    private var credentialsSubject: PublishSubject<LoginCredentials> = PublishSubject.create()

    init {
        // Completed at construction so the first short-lived credentials start a renewal instead
        // of waiting on a subject that never emits.
        credentialsSubject.onComplete()
    }

    /**
     * getCredentials receives minTTL divided by 1000, e.g. 300000 becomes 300, while the check
     * below compares milliseconds.
     */
    fun getSavedLoginCredentials(minTTL: Int): Single<LoginCredentials> =
        getCredentialsUseCase.getCredentials(minTTL / 1000)
            .flatMap { credentials: LoginCredentials ->
                val credentialsValidUntil = credentials.expiresAt.time
                val currentTimeStamp = System.currentTimeMillis()
                val credentialsValidBy = credentialsValidUntil - currentTimeStamp

                // E.g. an expiry 600000 ms ahead with minTTL 300000 passes and is returned
                // unchanged.
                if (credentialsValidBy >= minTTL) {
                    credentialsSubject.onComplete()
                    Single.just(credentials)
                } else {
                    if (credentialsSubject.hasComplete()) {
                        credentialsSubject = PublishSubject.create()
                        renewCredentialsUseCase.getRenewedCredentials(credentials.refreshToken)
                            .doOnSuccess { renewedCredentials ->
                                credentialsSubject.onNext(renewedCredentials)
                            }.doFinally { credentialsSubject.onComplete() }
                            .onErrorReturn { credentials }
                    } else {
                        // If the running renewal fails, the subject completes without a value,
                        // firstOrError errors and the stored credentials are returned.
                        credentialsSubject
                            .distinct()
                            .firstOrError()
                            .onErrorReturn { credentials }
                    }
                }
            }
}
