/*
 * Records the user's acceptance of one consent by posting an ACCEPT request through a newly built
 * ConsentsService.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

import io.reactivex.rxjava3.core.Completable

class AcceptConsentUseCase {

    fun acceptConsent(
        id: Int,
        conditionType: String,
        consentText: String,
        platform: Platform
    ): Completable {

        // The platform's contextPlatform and contextApplication are sent twice: as query
        // parameters and again inside the body. The action is always "ACCEPT".
        return ConsentsServiceFactory.create()
            .acceptConsent(
                contextPlatform = platform.contextPlatform,
                application = platform.contextApplication,
                body = AcceptRequest(
                    id = id,
                    conditionType = conditionType,
                    consentText = consentText,
                    action = "ACCEPT",
                    contextApplication = platform.contextApplication,
                    contextPlatform = platform.contextPlatform
                )
            )
    }
}
