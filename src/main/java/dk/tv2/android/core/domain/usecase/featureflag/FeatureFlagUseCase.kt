/*
 * Keeps a local copy of feature flags from the feature flag API and answers flag checks from it.
 * fetchFeatureFlags works asynchronously on the injected scope and reports failures through
 * observeErrorMessage. The is...Enabled checks read the DAO synchronously, so they see only what
 * is already stored and give false for any flag that is absent.
 */
package dk.tv2.android.core.domain.usecase.featureflag

import androidx.lifecycle.LiveData
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.domain.data.network.api.FeatureFlagApi
import dk.tv2.android.core.domain.data.network.response.featureflag.FeatureFlagResponse.Companion.toEntity
import dk.tv2.android.core.domain.utils.CustomCoroutineScope
import dk.tv2.android.core.domain.utils.error.ErrorMessage
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FeatureFlagUseCase(
    private val featureFlagApi: FeatureFlagApi,
    private val featureFlagProvider: FeatureFlagDao,
    private val customCoroutineScope: CoroutineScope = CustomCoroutineScope()
) {

    private val _errorLiveData = SingleLiveData<ErrorMessage>()
    val observeErrorMessage = _errorLiveData as LiveData<ErrorMessage>

    fun fetchFeatureFlags(appId: String) {
        customCoroutineScope.launch {
            try {
                val response = featureFlagApi.getFeatureFlags(appId)
                val featureFlags = response.map { it.toEntity() }
                // An empty response leaves the stored flags untouched. A non-empty one replaces
                // the whole set, so flags missing from it are removed.
                if (featureFlags.isNotEmpty()) {
                    featureFlagProvider.deleteAll()
                    featureFlagProvider.setAllFeatureFlags(featureFlags)
                }
            } catch (e: Exception) {
                // postValue is used because this runs in the scope's coroutine rather than on a
                // known main thread; a null exception message becomes an empty string.
                _errorLiveData.postValue(ErrorMessage("featureFlags ", e.message ?: ""))
            }
        }
    }

    private fun isFeatureEnabled(name: String): Boolean {
        var isEnabled = false
        // runBlocking holds the calling thread until the DAO lookup returns, so the check can
        // answer synchronously.
        runBlocking {
            try {
                val feature = featureFlagProvider.getFeatureByName(name)
                // A flag counts as enabled only if a stored row with that exact name exists;
                // nothing else about the row is checked.
                if (feature?.name == name) {
                    isEnabled = true
                }
            } catch (e: Exception) {
                // A missing or unreadable flag counts as disabled
            }
        }
        return isEnabled
    }

    fun isMutedAutoplayEnabled(): Boolean {
        return isFeatureEnabled(FEATURE_MUTED_AUTO_PLAY)
    }

    fun isLiveTeaserEnabled(): Boolean {
        return isFeatureEnabled(FEATURE_LIVETEASER)
    }

    fun isLoginTrailEnabled(): Boolean {
        return isFeatureEnabled(FEATURE_LOGIN_TRAIL)
    }

    fun isLoginRequiredEnabled(): Boolean {
        return isFeatureEnabled(FEATURE_LOGIN_REQUIRED_2)
    }

    companion object {
        const val FEATURE_MUTED_AUTO_PLAY = "mutedautoplay"
        const val FEATURE_LOGIN_TRAIL = "login_trial"
        const val FEATURE_LOGIN_REQUIRED = "require_login"
        const val FEATURE_LOGIN_REQUIRED_2 = "require_login_2"
        const val FEATURE_LIVETEASER = "liveteaser"
    }
}
