/*
 * Holds the state of one live poll shown in an article and handles the user's actions on it. On
 * creation it loads the poll results once for the content's embed id. Option clicks send a vote
 * and replace the results, while login and register clicks pass the activity on to the login use
 * case. The state carries callbacks bound to this instance's private handlers. The public state
 * merges the held state with the login flag, so login changes reach the view without being stored
 * in the held state.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialLivePollContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LivePollOption
import dk.tv2.android.core.editorial.domain.repository.livepoll.LivePollRepository
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The poll content comes in per instance through the assisted factory, while the repository and
 * login use case are injected.
 */
class LivePollViewModel @AssistedInject constructor(
    @Assisted private val content: EditorialLivePollContent,
    private val livePollRepository: LivePollRepository,
    private val loginUseCase: LoginUseCase,
) : ViewModel() {

    private val isLoggedInFlow: StateFlow<Boolean> = loginUseCase.isLoggedIn
    private val _uiState = MutableStateFlow(
        LivePollState(content = content, onLogInClick = ::onLogInClick, onOptionClick = ::onOptionClick, onRegisterClick = ::onRegisterClick)
    )
    /**
     * The combined state re-emits when either the login flag or the held state changes, and it
     * stays shared for five seconds after the last subscriber leaves. Its first value is the held
     * state without the login flag merged in.
     */
    val uiState: StateFlow<LivePollState> = combine(
        isLoggedInFlow,
        _uiState,
    ) { isLoggedIn, state ->
        state.copy(isLoggedIn = isLoggedIn)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        _uiState.value
    )

    /**
     * This runs after the property initializers above, so the held state already exists when
     * loading starts.
     */
    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // Any repository failure becomes null, which the update below reports as isError.
            val pollResults = livePollRepository.getPollResults(content.embedId).getOrNull()

            _uiState.update { currentState ->
                currentState.copy(
                    isError = pollResults == null,
                    isLoading = false,
                    pollResults = pollResults,
                )
            }
        }
    }

    private fun onOptionClick(option: LivePollOption) {
        viewModelScope.launch {
            // isVoteLoading is set before the request and cleared after it, whether the vote succeeds
            // or fails.
            _uiState.update { it.copy(isVoteLoading = true) }

            val result = livePollRepository.getPollVote(
                id = content.embedId,
                optionId = option.id,
            ).getOrNull()

            // A failed vote clears the selected option id, so no option shows as chosen.
            _uiState.update { currentState ->
                currentState.copy(
                    isVoteError = result == null,
                    isVoteLoading = false,
                    // The vote answers with the tally that counts it; a failed vote keeps the earlier one.
                    pollResults = (result ?: currentState.pollResults)?.copy(selectedPollOptionId = if (result != null) option.id else null),
                )
            }
        }
    }

    /**
     * The login runs in the view model's scope, so clearing the view model cancels it.
     */
    private fun onLogInClick(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeLogin(activity)
        }
    }

    private fun onRegisterClick(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeRegister(activity)
        }
    }

    companion object {
        /**
         * Lets Dagger build the view model with content that is only known at runtime.
         */
        @AssistedFactory
        interface LivePollViewModelFactory {
            fun create(content: EditorialLivePollContent): LivePollViewModel
        }
    }
}
