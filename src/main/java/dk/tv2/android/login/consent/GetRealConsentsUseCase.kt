/*
 * Fetches consents for the platform's context from ConsentsServiceFactory's service and maps each
 * response into Consents holding the filtered terms and a prompt picked for this platform.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform

import io.reactivex.rxjava3.core.Single

internal class GetRealConsentsUseCase(private val platform: Platform) : GetConsentsUseCase {
    override fun getConsents(): Single<Consents> {
        return ConsentsServiceFactory.create()
            .getConsents(
                platform.contextPlatform,
                platform.contextApplication
            ).map {
                Consents(it.filterTerms(), it.filterPrompt(platform))
            }
    }
}
