/*
 * View model for one banner group, created by an assisted factory with its urn. On creation one
 * coroutine fetches the banners, ends loading, then keeps raising the auto-scroll flag while there
 * is more than one banner. The UI resets the flag through onAutoScrollEventHandled.
 * getImageResource picks a size per screen, so with widths 480, 960 and 1920, screen widths of
 * 1080 and 2000 both get 1920, and a banner with no resources gets a fixed default.
 */
package dk.tv2.android.core.sport.ui.bannergroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dk.tv2.android.core.sport.domain.entity.bannergroup.BannerItem
import dk.tv2.android.core.sport.domain.entity.bannergroup.BannerItemResource
import dk.tv2.android.core.sport.domain.network.BannerGroupApi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class BannerGroupViewModel @AssistedInject constructor(
    @Assisted val urn: String,
    private val bannerGroupApi: BannerGroupApi,
) : ViewModel() {

    /**
     * Starts empty and is set at most once, by the fetch.
     */
    private val _banners = MutableStateFlow<ImmutableList<BannerItem>>(persistentListOf())
    val banners = _banners.asStateFlow()

    /**
     * True from construction, so the UI shows loading until the first fetch ends.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    private val _autoScrollEvent = MutableStateFlow(false)
    val autoScrollEvent = _autoScrollEvent.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                _banners.value = bannerGroupApi.getBannerGroup(urn).banners.toImmutableList()
            } catch (exception: Exception) {
                // On failure the group stays empty and loading still ends.
                Timber.e(exception)
            }
            _isLoading.value = false
            // With more than one banner the pager is asked to move on at a fixed interval.
            while (_banners.value.size > 1) {
                // delay is cancellable, so the loop ends when viewModelScope is cancelled as the
                // model is cleared.
                delay(AUTO_SCROLL_INTERVAL_MS)
                // A StateFlow does not re-emit an equal value, so the next true is only seen after
                // the UI sets the flag back to false.
                _autoScrollEvent.value = true
            }
        }
    }

    fun onAutoScrollEventHandled() {
        _autoScrollEvent.value = false
    }

    /**
     * The smallest resource at least as wide as the screen, else the widest one.
     */
    fun getImageResource(screenWidth: Int, bannerItem: BannerItem): BannerItemResource =
        bannerItem.resources.filter { it.maxWidth >= screenWidth }.minByOrNull { it.maxWidth }
            ?: bannerItem.resources.maxByOrNull { it.maxWidth }
            ?: BannerItemResource("", 0, 1f)

    companion object {
        private const val AUTO_SCROLL_INTERVAL_MS = 5000L
    }
}

@AssistedFactory
interface BannerGroupViewModelFactory {
    fun create(urn: String): BannerGroupViewModel
}
