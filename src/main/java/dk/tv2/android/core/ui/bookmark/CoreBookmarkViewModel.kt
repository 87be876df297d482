/*
 * Builds the bookmarks screen state by splitting the repository's articles into a recent half and
 * a half bookmarked 30 or more days ago, then filtering both by a case-insensitive title search
 * into the exposed bookmarks flow. Two coroutines started in init both call updateByQuery: one on
 * each repository emission, one on debounced query changes using the cached split. Article actions
 * only write changed copies back through the repository, and the next repository emission
 * refreshes the lists. Login state is read at construction and read again after each login
 * attempt.
 */
package dk.tv2.android.core.ui.bookmark

import android.app.Activity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.common.datetime.is30DaysOrMoreFromNow
import dk.tv2.android.core.domain.data.datastore.CoreDataStore
import dk.tv2.android.core.editorial.domain.entity.article.ArticleBookmarkItem
import dk.tv2.android.core.editorial.domain.repository.article.ArticleRepository
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class CoreBookmarkViewModel @Inject constructor(
    private val articleRepository: ArticleRepository,
    private val coreDataStore: CoreDataStore,
    private val loginUseCase: LoginUseCase,
) : ViewModel() {

    // Splits bookmarks into recent ones and those bookmarked 30 or more days ago
    private val _bookmarks = articleRepository.getAllArticles().map { articles ->
        articles.filter { !it.bookmarkTimestamp.is30DaysOrMoreFromNow() } to articles.filter { it.bookmarkTimestamp.is30DaysOrMoreFromNow() }
    }

    /**
     * Latest unfiltered split, kept so a query change can refilter without going back to the
     * repository; it is an empty pair until the repository first emits.
     */
    private var localBookmarks = listOf<ArticleBookmarkItem>() to listOf<ArticleBookmarkItem>()
    /**
     * Stays null until updateByQuery first runs.
     */
    val bookmarks = MutableStateFlow<Pair<List<ArticleBookmarkItem>, List<ArticleBookmarkItem>>?>(null)

    private val _searchText = MutableStateFlow(TextFieldValue(""))
    val searchText: StateFlow<TextFieldValue> = _searchText.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(loginUseCase.safeGetIsLoggedIn())
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    init {
        viewModelScope.launch {
            searchText
                .debounce(DEBOUNCE_TIMEOUT_MILLIS)
                .collect { updateByQuery(it.text) }
        }

        viewModelScope.launch {
            _bookmarks.collectLatest { articles ->
                localBookmarks = articles
                // Reads the raw query rather than the debounced one, so text typed within the last
                // second is already applied to fresh data.
                updateByQuery(_searchText.value.text)
            }
        }
    }

    fun login(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeLogin(activity)
            // Re-read after safeLogin returns, whatever the outcome.
            _isLoggedIn.value = loginUseCase.safeGetIsLoggedIn()
        }
    }

    fun onMarkAsRead(article: ArticleBookmarkItem) {
        viewModelScope.launch {
            // No local list is changed here; the screen updates only when the repository flow
            // emits again.
            articleRepository.updateArticle(article.copy(isRead = true))
        }
    }

    fun onToggleRead(article: ArticleBookmarkItem) {
        viewModelScope.launch {
            articleRepository.updateArticle(article.copy(isRead = !article.isRead))
        }
    }

    fun onDelete(article: ArticleBookmarkItem) {
        viewModelScope.launch {
            articleRepository.updateArticle(article.copy(isBookmarked = false))
        }
    }

    /**
     * Suspending, so the caller must provide the coroutine.
     */
    suspend fun onDisableOnboarding() {
        coreDataStore.setIsFirstTimeInBookmarkScreen(false)
    }

    fun onChangeQuery(text: String) {
        // Copying keeps the field's other state, such as the selection, and replaces only the
        // text.
        _searchText.update { it.copy(text = text) }
    }

    private fun updateByQuery(query: String) {
        bookmarks.update {
            // A query made only of spaces counts as blank and shows the full split.
            if (query.isBlank()) {
                localBookmarks
            } else {
                // Both halves are filtered the same way, so the query "vejr" keeps a title such as
                // "Vejret i dag" in whichever half it sits.
                localBookmarks.first.filter { it.title.contains(query, ignoreCase = true) } to localBookmarks.second.filter { it.title.contains(query, ignoreCase = true) }
            }
        }
    }

    companion object {
        /**
         * The search runs once typing has paused for one second.
         */
        private const val DEBOUNCE_TIMEOUT_MILLIS = 1000L
    }
}
