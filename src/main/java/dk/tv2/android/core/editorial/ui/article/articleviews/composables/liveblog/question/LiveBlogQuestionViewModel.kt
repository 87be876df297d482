/*
 * Runs a live-blog question form that can be expanded, with optional login and registration. Form
 * fields live in a private MutableStateFlow, and the public state merges them with the login
 * status from LoginUseCase. Every UI action enters through onEvent, which first stores the event
 * in the state so the UI can react to it. The UI must then call onEventHandled to clear that
 * event. Submitting checks that name and question are not blank, posts them through
 * ArticleRepository in viewModelScope, and then either resets the form or shakes the submit
 * button, posting analytics along the way.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.ClearNameError
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.ClearQuestionError
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.Hide
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.LogIn
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.Register
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.Submit
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.SubmitShakeFinish
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.Toggle
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.UpdateName
import dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question.LiveBlogQuestionState.UpdateQuestion
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LiveBlogQuestionViewModel @AssistedInject constructor(
    @Assisted(ITEM) item: LiveBlogQuestionContent,
    private val loginUseCase: LoginUseCase,
    private val articleRepository: ArticleRepository,
    internal val resources: LiveBlogQuestionResources
) : ViewModel() {

    /**
     * Holds only the locally edited fields; whatever isLoggedIn it carries is replaced in the
     * combined state below.
     */
    private val _state = MutableStateFlow(
        LiveBlogQuestionState(
            item = item,
            submitButtonTitle = resources.submitButtonTitle
        )
    )

    /**
     * WhileSubscribed(5000) keeps the combine running for five seconds after the last collector
     * leaves. Until loginUseCase.isLoggedIn emits, collectors see _state.value with its default
     * isLoggedIn.
     */
    val state = _state.combine(loginUseCase.isLoggedIn) { state, isLoggedIn ->
        state.copy(isLoggedIn = isLoggedIn)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = _state.value
    )

    fun onEvent(event: LiveBlogQuestionState.Event) {
        // The event is recorded before it is handled. For Hide, hide() sets event back to null in
        // the same call.
        _state.update { it.copy(event = event) }
        when (event) {
            is Toggle -> toggle()
            Hide -> hide()
            Submit -> submit()
            is UpdateName -> updateName(event.value)
            is UpdateQuestion -> updateQuestion(event.value)
            SubmitShakeFinish -> submitShakeFinish()
            ClearNameError -> clearNameError()
            ClearQuestionError -> clearQuestionError()
            is LogIn -> logIn(event.activity)
            is Register -> register(event.activity)
        }
    }

    private fun logIn(activity: Activity) {
        Analytics.shared?.post(Analytic.featureLoginPromptLoginButton, resources.loginPromptTitle)
        // The callbacks only post analytics and do not touch _state.
        viewModelScope.launch {
            loginUseCase.safeLogin(
                activity = activity,
                onSuccess = { Analytics.shared?.post(Analytic.featureLoginPromptLoggedIn, resources.loginPromptTitle) },
                onFailure = { Analytics.shared?.post(Analytic.featureLoginPromptFailedLoggedIn, resources.loginPromptTitle) }
            )
        }
    }

    private fun register(activity: Activity) {
        Analytics.shared?.post(Analytic.featureLoginPromptRegisterButton, resources.loginPromptTitle)
        viewModelScope.launch {
            loginUseCase.safeRegister(
                activity = activity,
                onSuccess = { Analytics.shared?.post(Analytic.featureLoginPromptRegisterSuccessful, resources.loginPromptTitle) },
                onFailure = { Analytics.shared?.post(Analytic.featureLoginPromptRegisterFailed, resources.loginPromptTitle) }
            )
        }
    }

    /**
     * Clearing the event keeps a collector from acting on the same event twice.
     */
    fun onEventHandled() {
        _state.update { it.copy(event = null) }
    }

    private fun toggle() {
        // The new value is computed first so that analytics can report the direction. If the form
        // is currently expanded, isExpanded becomes false and the close event is posted.
        val isExpanded = !_state.value.isExpanded

        if (!isExpanded) {
            Analytics.shared?.post(Analytic.liveblogQuestionCloseAccordion, resources.loginPromptTitle)
        } else {
            Analytics.shared?.post(Analytic.liveblogQuestionOpenAccordion, resources.loginPromptTitle)
        }

        _state.update { it.copy(isExpanded = isExpanded) }
    }

    private fun hide() {
        Analytics.shared?.post(Analytic.featureLoginPromptClose, resources.loginPromptTitle)
        // Returns the form to its starting look, including the submit title that submitShakeStart
        // may have replaced with the failed title.
        _state.update {
            it.copy(
                submitButtonTitle = resources.submitButtonTitle,
                event = null,
                isSending = false,
                isExpanded = false,
                isSubmitButtonShaking = false,
                isValidName = true,
                isValidQuestion = true,
                name = "",
                question = ""
            )
        }
    }

    private fun submit() {
        // Ignores Submit while a post is in flight, so the question is not sent twice.
        if (_state.value.isSending) return

        val isNameBlank = _state.value.name.isBlank()
        val isQuestionBlank = _state.value.question.isBlank()

        // The error flags are true when the field is valid: a blank name gives isValidName = false.
        // Both flags are refreshed on every submit attempt, so a field fixed since the last try
        // stops showing its error.
        _state.update {
            it.copy(
                isValidName = !isNameBlank,
                isValidQuestion = !isQuestionBlank
            )
        }

        // For example, name "Ann" and question "  " set isValidQuestion to false, and nothing is
        // posted.
        val isValid = !isNameBlank && !isQuestionBlank
        if (isValid) {
            tryPostSubmittedQuestion()
        }
    }

    private fun tryPostSubmittedQuestion() {
        // isSending is set before the coroutine starts, so a second Submit that arrives right away
        // is stopped by the check in submit().
        _state.update { it.copy(isSending = true) }

        viewModelScope.launch {
            // Name and question are read from _state when the coroutine runs, not when Submit was
            // received.
            val success = articleRepository.postLiveBlogQuestion(_state.value.item.liveblogId, _state.value.name, _state.value.question)
             // Reset after both success and failure, so a failed post can be retried.
             _state.update { it.copy(isSending = false) }
            if (success) {
                Analytics.shared?.post(Analytic.liveblogQuestionSubmit, resources.loginPromptTitle)
                // Going through onEvent stores Hide and then runs hide(), which clears the inputs
                // and posts the close analytic.
                onEvent(Hide)
            } else {
                // The failed title stays on the button until hide() restores it, even after the
                // shake ends.
                submitShakeStart()
            }
        }
    }

    private fun updateName(value: String) {
        _state.update { it.copy(name = value) }
    }

    private fun updateQuestion(value: String) {
        _state.update { it.copy(question = value) }
    }

    private fun submitShakeStart() {
        // The shake continues until the UI sends SubmitShakeFinish.
        _state.update { it.copy(submitButtonTitle = resources.submitFailedButtonTitle, isSubmitButtonShaking = true) }
    }

    private fun submitShakeFinish() {
        _state.update { it.copy(isSubmitButtonShaking = false) }
    }

    /**
     * Marks the name as valid without checking its text again; the next submit rechecks it.
     */
    private fun clearNameError() {
        _state.update { it.copy(isValidName = true) }
    }

    /**
     * Marks the question as valid without checking its text; submit() recomputes it on the next
     * attempt.
     */
    private fun clearQuestionError() {
        _state.update { it.copy(isValidQuestion = true) }
    }

    companion object {
        /**
         * The same key names the assisted item parameter in both the constructor and the factory.
         */
        private const val ITEM = "item"

        @AssistedFactory
        interface LiveBlogQuestionViewModelFactory {
            /**
             * Only item is passed by the caller; Dagger supplies the other constructor parameters.
             */
            fun create(
                @Assisted(ITEM) item: LiveBlogQuestionContent,
            ): LiveBlogQuestionViewModel
        }
    }
}
