/*
 * Loads a section's widget view items synchronously by blocking the calling thread on the
 * suspending API call. Failures do not propagate to the caller; they are posted as an ErrorMessage
 * to a one-shot LiveData, and the caller gets an empty list.
 */
package dk.tv2.android.core.domain.usecase.widget

import androidx.lifecycle.LiveData
import dk.tv2.android.core.domain.data.network.repeat.ViewItemsApi
import dk.tv2.android.core.domain.entity.ViewItem
import dk.tv2.android.core.domain.utils.error.ErrorMessage
import dk.tv2.android.core.domain.utils.livedata.SingleLiveData
import kotlinx.coroutines.runBlocking

class WidgetArticleRepository(private val viewItemsApi: ViewItemsApi) {

    private val _errorMessage = SingleLiveData<ErrorMessage>()
    val observeErrorMessage: LiveData<ErrorMessage> = _errorMessage

    fun fetchRepeatSectionArticles(sectionId: String): List<ViewItem> {
        val articleList = ArrayList<ViewItem>()
        return try {
            // runBlocking blocks the calling thread until the fetch finishes.
            runBlocking {
                try {
                    val content = viewItemsApi.fetchWidgetViewItems("large", sectionId)
                    articleList.addAll(content.views ?: emptyList())
                } catch (ex: Exception) {
                    // postValue is used so the error can be posted from a non-main thread.
                    _errorMessage.postValue(ErrorMessage("", ex.message ?: ""))
                }
            }
            articleList
        } catch (ex: Exception) {
            _errorMessage.postValue(ErrorMessage("", ex.message ?: ""))
            listOf()
        }
    }
}
