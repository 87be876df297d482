/*
 * Reports to the consents service that the user put off one consent condition, returning a
 * Completable tied to that single service call.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

import io.reactivex.rxjava3.core.Completable

/**
 * A postponement goes through the same acceptConsent call as an acceptance, told apart only by the
 * "POSTPONE" action.
 */
class PostponeConsentUseCase {
    fun postponeConsent(
        id: Int,
        conditionType: String,
        consentText: String,
        platform: Platform
    ): Completable {
        // The service comes from ConsentsServiceFactory.create() on each call, and the platform's
        // context values are sent twice: as call arguments and again inside the AcceptRequest
        // body.
        return ConsentsServiceFactory.create()
            .acceptConsent(
                contextPlatform = platform.contextPlatform,
                application = platform.contextApplication,
                body = AcceptRequest(
                    id = id,
                    conditionType = conditionType,
                    consentText = consentText,
                    action = "POSTPONE",
                    contextApplication = platform.contextApplication,
                    contextPlatform = platform.contextPlatform
                )
            )
    }
}
