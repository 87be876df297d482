/*
 * Fetches one teaser deck for the given urn, label mode and max count as soon as the view model is
 * built, and exposes it as observable state. The single fetch runs in viewModelScope, and its
 * result replaces the deck in a StateFlow that starts empty.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialTeaserDeck
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LabelDisplayMode
import dk.tv2.android.core.editorial.domain.repository.teasers.TeaserRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TeaserDeckViewModel @AssistedInject constructor(
    private val teaserRepository: TeaserRepository,
    @Assisted val urn: String,
    @Assisted val labelDisplayMode: LabelDisplayMode,
    @Assisted val maxCount: Int,
) : ViewModel() {

    private val _state = MutableStateFlow(TeaserDeckState())
    val state: StateFlow<TeaserDeckState> = _state.asStateFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        viewModelScope.launch {
            // Only the first view is used, and only if it is an EditorialTeaserDeck; a null
            // response, empty views or any other type give null.
            val teaserDeck = teaserRepository.getTeaserDeck(
                urn,
                labelDisplayMode,
                maxCount,
            )?.views?.firstOrNull() as? EditorialTeaserDeck
            // copy keeps other fields and sets the deck, even when it is null.
            _state.update {
                it.copy(
                    teaserDeck = teaserDeck,
                )
            }
        }
    }

    companion object {
        /**
         * Dagger supplies the repository; callers pass the three assisted values to create.
         */
        @AssistedFactory
        interface TeaserDeckViewModelFactory {
            fun create(
                urn: String,
                labelDisplayMode: LabelDisplayMode,
                maxCount: Int,
            ): TeaserDeckViewModel
        }
    }
}
