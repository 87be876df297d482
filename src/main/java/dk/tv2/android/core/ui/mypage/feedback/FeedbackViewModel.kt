/*
 * Holds, as Compose state, the address a feedback screen should load, and checks whether an
 * address belongs to the feedback site.
 */
package dk.tv2.android.core.ui.mypage.feedback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor() : ViewModel() {
    /**
     * Compose state, so composables that read it recompose once onViewReady assigns the address.
     */
    var feedbackUrl by mutableStateOf("")

    fun onViewReady() {
        // Runs in viewModelScope, so the assignment is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            feedbackUrl = "https://survey.example/to/FORM_ID"
        }
    }

    // True when the url is an address on the feedback site.
    fun isFeedbackUrl(url: String): Boolean {
        return url.isNotEmpty() && url.startsWith("https://feedback.example/")
    }
}
