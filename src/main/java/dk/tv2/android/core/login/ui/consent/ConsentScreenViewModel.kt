/*
 * Drives the consent screen by holding its state in three read-only StateFlows backed by private
 * mutable ones: the list of terms not yet accepted, the URL currently opened from a term (null
 * when none), and whether the current term's checkbox is ticked. Terms are loaded once through
 * ConsentUseCase, then removed one at a time as the user accepts them. Logging out goes through
 * LoginUseCase and clears the list.
 */
package dk.tv2.android.core.login.ui.consent

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.login.domain.entity.ConsentTerm
import dk.tv2.android.core.login.domain.usecase.ConsentUseCase
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConsentScreenViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val consentUseCase: ConsentUseCase,
) : ViewModel() {

    /**
     * Filled by onViewReady and shrunk by removeTerm; a persistent list means each change
     * publishes a new instance, so collectors see every update.
     */
    private val _notAcceptedConsents = MutableStateFlow<PersistentList<ConsentTerm>>(persistentListOf())
    val notAcceptedConsents: StateFlow<PersistentList<ConsentTerm>> = _notAcceptedConsents.asStateFlow()

    /**
     * Null means no link is open; goBackFromLink returns to that state.
     */
    private val _link = MutableStateFlow<String?>(null)
    val link: StateFlow<String?> = _link.asStateFlow()

    private val _currentTermChecked = MutableStateFlow(false)
    val currentTermChecked: StateFlow<Boolean> = _currentTermChecked.asStateFlow()

    fun onViewReady() {
        // Fetches only while the list is empty, so repeated calls keep already loaded terms, but a
        // list emptied by accepting every term is fetched again on the next call. A null result
        // leaves the list unchanged.
        if (notAcceptedConsents.value.count() == 0) {
            viewModelScope.launch {
                val consent = consentUseCase.getConsents()
                if (consent != null) {
                    _notAcceptedConsents.value = consent.toPersistentList()
                }
            }
        }
    }

    fun goBackFromLink() {
        _link.value = null
    }

    fun onAcceptTermClicked(term: ConsentTerm){
        // The acceptance runs in a coroutine, and the term is removed and the checkbox reset right
        // away without waiting for it to finish.
        viewModelScope.launch {
            consentUseCase.acceptConsent(term)
        }
        removeTerm(term)
        _currentTermChecked.value = false
    }

    fun onLinkClicked(url: String) {
        _link.value = url
    }

    fun onCheckChanged(isChecked: Boolean) {
        _currentTermChecked.value = isChecked
    }

    fun onLogoutClicked(context: Context) {
        // The list is cleared only after safeLogout returns inside the coroutine.
        viewModelScope.launch {loginUseCase.safeLogout(context)
            _notAcceptedConsents.value = persistentListOf()
        }
    }

    /**
     * Drops every entry equal to the term, so duplicates go together.
     */
    private fun removeTerm(term: ConsentTerm) {
        _notAcceptedConsents.update { entry ->
            entry.filterNot { it == term }.toPersistentList()
        }
    }
}
