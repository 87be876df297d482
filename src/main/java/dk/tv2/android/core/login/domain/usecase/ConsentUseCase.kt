/*
 * Wraps the Tv2Login consent calls for the domain layer. Fetching reads the newVersion consents,
 * drops those whose conditionType is "play", and copies the rest into ConsentTerm. Accepting sends
 * one term back tagged with Platform.Weather. Both methods log and swallow any Exception, so
 * callers get null from getConsents and no signal at all from acceptConsent.
 */
package dk.tv2.android.core.login.domain.usecase

import dk.tv2.android.core.login.domain.entity.ConsentTerm
import dk.tv2.android.login.Platform
import dk.tv2.android.login.Tv2Login
import timber.log.Timber
import javax.inject.Inject

class ConsentUseCase @Inject constructor(private val tv2Login: Tv2Login) {
    suspend fun getConsents(): List<ConsentTerm>? {
        try {
            val consents = tv2Login.getConsentsSuspend().newVersion

            // A term with a null conditionType passes this filter. A null newVersion makes the
            // whole result null rather than an empty list.
            return consents?.filter { it.conditionType != "play" }?.map {
                ConsentTerm(
                    id = it.id,
                    conditionType = it.conditionType,
                    description = it.description,
                    version = it.version,
                    validFrom = it.validFrom,
                    validTo = it.validTo,
                    conditionUrl = it.conditionUrl,
                    contextText = it.contextText,
                    conditionSubType = it.conditionSubType
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            // Null therefore means either a thrown exception or an absent newVersion, while an
            // empty list means every term was filtered out.
            return null
        }
    }

    suspend fun acceptConsent(consent: ConsentTerm) {
        try {
            // A missing id, conditionType or contextText is sent as 0 or "" instead of skipping
            // the call.
            tv2Login.acceptConsentSuspend(
                consent.id ?: 0,
                consent.conditionType ?: "",
                consent.contextText ?: "",
                Platform.Weather
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
