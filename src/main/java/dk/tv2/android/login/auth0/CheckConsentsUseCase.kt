/*
 * Shows ConsentsActivity when GetConsentsUseCase reports consents that Consents.isEmpty does not
 * treat as empty, and completes when AcceptConsentsSubject.acceptTermsSubject terminates;
 * otherwise it completes at once. The activity launch sits inside flatMapCompletable, so it
 * happens only after the returned Completable is subscribed.
 */
package dk.tv2.android.login.auth0

import android.app.Activity
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.consent.AcceptConsentsSubject
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.GetConsentsUseCase
import dk.tv2.android.login.consent.activity.ConsentsActivity
import io.reactivex.rxjava3.core.Completable

@Deprecated(
    message = "UI needs to be handled outside of library",
    replaceWith = ReplaceWith("GetConsentsUseCase", "dk.tv2.android.login.consent"),
    level = DeprecationLevel.WARNING
)
class CheckConsentsUseCase constructor(
    private val getConsentsUseCase: GetConsentsUseCase
) {

    fun checkConsents(activity: Activity, config: Auth0Config): Completable {
        return getConsentsUseCase.getConsents().flatMapCompletable { consents ->
            if (!Consents.isEmpty(consents)) {
                // The new subject is created before the activity starts and before
                // acceptTermsSubject is read, so the returned Completable is the one current for
                // this launch.
                AcceptConsentsSubject.createNewSubject()
                activity.startActivity(ConsentsActivity.newInstance(activity, consents, config))
                AcceptConsentsSubject.acceptTermsSubject
            } else {
                Completable.complete()
            }
        }
    }
}
