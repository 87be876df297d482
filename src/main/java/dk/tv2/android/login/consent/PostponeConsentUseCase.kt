package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

import io.reactivex.rxjava3.core.Completable

/**
 * A postponement goes through the same acceptConsent call as an acceptance, told apart only by the
 * "POSTPONE" consentAction.
 */
internal class PostponeConsentUseCase {
    fun postponeConsent(
        id: Int,
        conditionType: String,
        consentText: String,
        platform: Platform
    ): Completable {
        return ConsentsServiceFactory.create()
            .acceptConsent(
                userId = platform.contextPlatform,
                platformId = platform.contextApplication,
                acceptRequestDTO = AcceptRequest(
                    consentId = id,
                    conditionType = conditionType,
                    consentText = consentText,
                    consentAction = "POSTPONE",
                    skavaContext = platform.contextApplication,
                    contextId = platform.contextPlatform
                )
            )
    }
}
