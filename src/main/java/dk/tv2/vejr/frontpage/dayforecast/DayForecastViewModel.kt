/*
 * Loads the forecast for one day into observable screen state and posts an analytics event on
 * request. The title and day come from navigation arguments in the saved state and seed the state.
 * The day is then passed to the use case in a coroutine started when the view model is created.
 */
package dk.tv2.vejr.frontpage.dayforecast

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.vejr.navArgs
import dk.tv2.vejr.core.usecase.DayForecastUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class DayForecastViewModel @Inject constructor(
    private val useCase: DayForecastUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val analyticsUtil: AnalyticsUtil,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val navArgs: DayForecastNavArgs = savedStateHandle.navArgs()
    /**
     * Title and day are filled in at once, so the screen can show them while forecast is still
     * null.
     */
    private val _state = MutableStateFlow(DayForecastState.EMPTY.copy(title = navArgs.title, day = navArgs.day))
    val state: StateFlow<DayForecastState> = _state.asStateFlow()

    init {
        onCreated()
    }

    private fun onCreated() {
        // Runs on the injected dispatcher, and a null result or null views both become an empty
        // list.
        viewModelScope.launch(dispatcher) {
            try {
                (useCase.fetchForecast(navArgs.day)?.views ?: emptyList()).let { views ->
                    _state.update { it.copy(forecast = views) }
                }
            } catch (e: Exception) {
                // Failures are logged and the forecast is set to empty, as when nothing is returned.
                Timber.e(e)
                _state.update { it.copy(forecast = emptyList()) }
            }
        }
    }

    fun trackWeatherForDayScreen(context: Context) {
        analyticsUtil.post(Analytic.weatherForDayScreen)
    }
}
