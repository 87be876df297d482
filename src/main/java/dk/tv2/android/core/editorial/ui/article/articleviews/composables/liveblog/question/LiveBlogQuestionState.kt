/*
 * Holds the immutable state of the live blog question form and the events that act on it. Defaults
 * give a collapsed, idle, empty form whose name and question count as valid, with an inactive
 * item. isLoggedIn starts as null, which is distinct from false.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question

import android.app.Activity

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogQuestionContent

data class LiveBlogQuestionState(
    val submitButtonTitle: String = "",
    val event: Event? = null,
    val isSending: Boolean = false,
    val isExpanded: Boolean = false,
    val isSubmitButtonShaking: Boolean = false,
    val isValidName: Boolean = true,
    val isValidQuestion: Boolean = true,
    val item: LiveBlogQuestionContent = LiveBlogQuestionContent(title = "", isActive = false, liveblogId = ""),
    val isLoggedIn: Boolean? = null,
    val name: String = "",
    val question: String = ""
) {
    /**
     * Event is a plain interface, not sealed, so a when over events cannot be checked for
     * exhaustiveness.
     */
    interface Event
    data object Submit : Event
    data object SubmitShakeFinish : Event
    data object Hide : Event
    data class LogIn(val activity: Activity) : Event
    data class Register(val activity: Activity) : Event
    data object ClearNameError : Event
    data object ClearQuestionError : Event
    data object Toggle : Event
    /**
     * UpdateName and UpdateQuestion each carry a String value.
     */
    data class UpdateName(val value: String) : Event
    data class UpdateQuestion(val value: String) : Event
}
