/*
 * Holds one Prompt and turns dialog clicks into one-off events for the fragment. Compose reads
 * initializedModel and calls its click handlers. Those handlers post to SingleLiveData streams,
 * which the fragment observes. postValue delivers each event later on the main thread.
 */
package dk.tv2.android.login.consent.prompt

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.core.common.livedata.SingleLiveData

class CommercialPromptDialogModel(
    private val prompt: Prompt
) : ViewModel() {

    private val _accept = SingleLiveData<Prompt>()
    private val _postpone = SingleLiveData<Prompt>()
    private val _openLink = SingleLiveData<Prompt>()
    private val _close = SingleLiveData<Unit>()

    val accept: LiveData<Prompt> = _accept
    val postpone: LiveData<Prompt> = _postpone
    val openLink: LiveData<Prompt> = _openLink
    val close: LiveData<Unit> = _close

    /**
     * Assigned at construction, so it is non-null from the start despite the nullable type.
     */
    val initializedModel = mutableStateOf<CommercialPromptDialogInitializedModel?>(null).apply {
        value = CommercialPromptDialogInitializedModel(prompt)
    }

    inner class CommercialPromptDialogInitializedModel(prompt: Prompt) {
        /**
         * Null prompt fields become empty strings for display.
         */
        val conditionUrl: String by mutableStateOf(prompt.conditionUrl.orEmpty())
        val contextText: String by mutableStateOf(prompt.contextText.orEmpty())

        /**
         * Postponing does not post close, so the dialog stays open unless the host dismisses it.
         */
        fun onPostponeClicked() {
            _postpone.postValue(prompt)
        }

        /**
         * Accept is posted before close, so the host handles acceptance before the fragment
         * dismisses itself.
         */
        fun onAcceptClicked() {
            _accept.postValue(prompt)
            _close.postValue(Unit)
        }

        fun onConditionUrlClicked() {
            _openLink.postValue(prompt)
        }
    }

    class Factory(private val prompt: Prompt) : ViewModelProvider.Factory {
        /**
         * Builds this model whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) = CommercialPromptDialogModel(prompt) as T
    }
}
