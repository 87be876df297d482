/*
 * Runs a consent flow that shows each new-version term and then each prompt from a Consents
 * object, one at a time, through LiveData that the activity observes. A single cursor,
 * activeTermPosition, indexes the terms list and is reset to zero before it is reused for the
 * prompts list. The activity reports each answer through onTermAccepted, onPromptAccepted or
 * onPromptPostponed. Each of these sends the choice through a use case and moves on to the next
 * item, whether the call succeeds or fails. When both lists are used up, or the consents are
 * empty, finish is posted.
 */
package dk.tv2.android.login.consent.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.AcceptConsentsSubject
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.PostponeConsentUseCase
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
import dk.tv2.android.core.common.livedata.SingleLiveData
import dk.tv2.android.login.utils.tracking.LoginTrackingProxy
import dk.tv2.android.login.utils.tracking.TrackingProxy

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ConsentsActivityViewModel(
    private val consents: Consents,
    private val config: Auth0Config,
    private val acceptConsentUseCase: AcceptConsentUseCase = AcceptConsentUseCase(),
    private val postponeConsentUseCase: PostponeConsentUseCase = PostponeConsentUseCase(),
    private val trackingProxy: TrackingProxy? = LoginTrackingProxy.trackingProxy,
) : ViewModel() {

    /**
     * Shared cursor into newVersion and then into prompts; it always points at the next item to
     * show, so it equals the number of items already posted from the current list.
     */
    private var activeTermPosition = 0
    private val disposables = CompositeDisposable()
    private val _finish = SingleLiveData<Unit>()
    private val _term = SingleLiveData<Term>()
    private val _prompt = SingleLiveData<Prompt>()
    val finish: LiveData<Unit> = _finish
    val term: LiveData<Term> = _term
    val prompt: LiveData<Prompt> = _prompt

    init {
        if (Consents.isEmpty(consents)) {
            _finish.postValue(Unit)
        } else {
            showTerms()
        }
    }

    private fun showTerms() {
        consents.newVersion?.let {
            // Example: with two terms and one prompt, init shows term 0 (cursor 1) and the next
            // accept shows term 1 (cursor 2). The third call finds 2 not greater than 2, resets
            // the cursor and moves on to prompt 0.
            if (it.size > activeTermPosition) {
                val term = it[activeTermPosition]
                activeTermPosition += 1
                _term.postValue(term)
            } else {
                // Reset before switching lists, because showPrompts reads the same cursor from the
                // start.
                activeTermPosition = 0
                showPrompts()
            }
        } ?: showPrompts()
    }

    private fun showPrompts() {
        // When there are no prompts, finish is posted once the terms run out.
        val prompts = consents.prompts ?: run {
            _finish.postValue(Unit)
            return
        }
        if (prompts.size > activeTermPosition) {
            trackingProxy?.trackCommercialPromptDisplayed("G\u00e5 ikke glip af nye serier og tilbud")
            val prompt = prompts[activeTermPosition]
            activeTermPosition += 1
            _prompt.postValue(prompt)
        } else {
            _finish.postValue(Unit)
        }
    }

    fun onPromptAccepted(prompt: Prompt) {
        trackingProxy?.trackCommercialPromptAcceptAction("Ja tak")
        // Both the success and the error callbacks advance, so a failed request never stops the
        // flow.
        disposables.add(
            acceptConsentUseCase.acceptConsent(
                prompt.id ?: 0,
                prompt.conditionType ?: "",
                prompt.contextText ?: "",
                config.platform
            )
                .subscribe(
                    { showPrompts() },
                    { showPrompts() }
                )
        )
    }

    fun onPromptPostponed(prompt: Prompt) {
        // With forceTestConsents set, nothing is sent or tracked and the flow just advances.
        if (config.forceTestConsents) {
            showPrompts()
        } else {
            trackingProxy?.trackCommercialPromptCloseAction()
            disposables.add(
                postponeConsentUseCase.postponeConsent(
                    prompt.id ?: 0,
                    prompt.conditionType ?: "",
                    prompt.contextText ?: "",
                    config.platform
                )
                    .subscribe(
                        { showPrompts() },
                        { showPrompts() }
                    )
            )
        }
    }

    fun onTermAccepted(term: Term) {
        if (config.forceTestConsents) {
            showTerms()
        } else {
            disposables.add(
                acceptConsentUseCase.acceptConsent(
                    term.id ?: 0,
                    term.conditionType ?: "",
                    term.contextText ?: "",
                    config.platform
                )
                    .subscribe(
                        { showTerms() },
                        { showTerms() }
                    )
            )
        }
    }

    override fun onCleared() {
        // Disposing stops pending use case callbacks from posting after the ViewModel is gone; the
        // shared accept-terms subject is then completed for its subscribers.
        disposables.dispose()
        AcceptConsentsSubject.acceptTermsSubject.onComplete()
        super.onCleared()
    }

    class Factory(
        private val consents: Consents,
        private val config: Auth0Config,
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds a ConsentsActivityViewModel, so it is only valid
         * when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ConsentsActivityViewModel(consents, config) as T
    }
}
