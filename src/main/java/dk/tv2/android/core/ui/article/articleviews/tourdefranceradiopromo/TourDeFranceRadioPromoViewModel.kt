/*
 * Drives a radio promo card by working out a broadcast state from the wall clock, the promo's
 * start and end dates, and whether the injected player is playing. A ticker coroutine writes the
 * current time into a flow each second. A collector maps each tick to PRE_BROADCAST with a
 * countdown text, POST_BROADCAST with an ended text, or NOT_PLAYING once the start has passed.
 * setContent stores the content and runs the same check at once, so the UI does not wait for a
 * tick. Player callbacks switch between PLAYING and NOT_PLAYING.
 */
package dk.tv2.android.core.ui.article.articleviews.tourdefranceradiopromo

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import dk.tv2.android.core.domain.entity.article.TourDeFranceRadioPromoContent
import dk.tv2.android.core.domain.extensions.toLocalDateTime

import java.time.Duration
import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class TourDeFranceRadioPromoViewModel @Inject constructor(
    player: ExoPlayer
) : ViewModel(), Player.Listener {
    /**
     * Set only by setContent, so reading it before that call throws.
     */
    lateinit var stageImageUrl: String
    private var content: TourDeFranceRadioPromoContent? = null
    var distanceLeftInPercentage: Float = 0.0F

    private val _currentRadioState = mutableStateOf(RadioState.NOT_PLAYING)
    var currentRadioState: State<RadioState> = _currentRadioState

    var promoClickListener: ((TourDeFranceRadioPromoContent) -> Unit) = PromoClickListener
    /**
     * Compose-observed text, written only in the pre-broadcast and post-broadcast cases.
     */
    var startsIn by mutableStateOf("")

    /**
     * Latest clock tick; setContent reads it directly, so it can lag real time by up to a second.
     */
    private val _currentTime = MutableStateFlow(LocalDateTime.now())
    private var countDownJob: Job? = null

    init {
        player.addListener(this)
        // Seeds the state from the player because the listener reports only later changes.
        if (player.isPlaying) {
            _currentRadioState.value = RadioState.PLAYING
        } else {
            _currentRadioState.value = RadioState.NOT_PLAYING
        }
        countDownJob = viewModelScope.launch {
            // Ticks on a background dispatcher once per second until onCleared cancels the job.
            withContext(Dispatchers.Default) {
                while (true) {
                    _currentTime.value = LocalDateTime.now()
                    delay(1000)
                }
            }
        }
        countDownJob?.start()
        viewModelScope.launch {
            // Does nothing until setContent stores content; collectLatest drops an unfinished
            // evaluation when a newer tick arrives.
            _currentTime.collectLatest { currentTime ->
                content?.let { content ->
                    if (currentTime.isBefore(content.startDate.toLocalDateTime())) {
                        _currentRadioState.value = RadioState.PRE_BROADCAST
                        updateCountDownText(content.startDate.toLocalDateTime(), currentTime)
                    } else if (currentTime.isAfter(content.endDate.toLocalDateTime())) {
                        _currentRadioState.value = RadioState.POST_BROADCAST
                        startsIn = "Udsendelsen er slut"
                    } else if (currentTime.isAfter(content.startDate.toLocalDateTime()) && _currentRadioState.value == RadioState.PRE_BROADCAST) {
                        _currentRadioState.value = RadioState.NOT_PLAYING
                    }
                }
            }
        }
    }

    fun setContent(
        content: TourDeFranceRadioPromoContent,
        promoClickListener: ((TourDeFranceRadioPromoContent) -> Unit) = SetContentClickListener
    ) {
        this.content = content
        stageImageUrl = content.stageImageURL
        this.promoClickListener = promoClickListener
        distanceLeftInPercentage = calcDistanceLeftInPercentage(content.distance, content.distanceToDo)
        if (_currentTime.value.isBefore(content.startDate.toLocalDateTime())) {
            _currentRadioState.value = RadioState.PRE_BROADCAST
            updateCountDownText(content.startDate.toLocalDateTime(), _currentTime.value)
        } else if (_currentTime.value.isAfter(content.endDate.toLocalDateTime())) {
            _currentRadioState.value = RadioState.POST_BROADCAST
            startsIn = "Udsendelsen er slut"
        } else if (_currentTime.value.isAfter(content.startDate.toLocalDateTime()) && _currentRadioState.value != RadioState.PLAYING) {
            _currentRadioState.value = RadioState.NOT_PLAYING
        }
    }

    fun onPromoClicked() {
        // Ignores clicks before the broadcast starts and while no content is set.
        if (_currentRadioState.value != RadioState.PRE_BROADCAST) {
            content?.let { content ->
                promoClickListener.invoke(content)
            }
        }
    }

    /**
     * Returns distanceToDo divided by distance; for example, 200 total and 50 to do gives 4.0,
     * then 0.25.
     */
    private fun calcDistanceLeftInPercentage(distance: Int, distanceToDo: Int): Float {
        if (distanceToDo == 0) return 1.0f

        // Fraction of the total distance that is still left
        val distancePerRider = distance.toFloat() / distanceToDo
        return 1 / distancePerRider
    }

    companion object {
        enum class RadioState {
            PRE_BROADCAST, NOT_PLAYING, PLAYING, POST_BROADCAST
        }
    }

    /**
     * Splits the gap into whole hours and leftover minutes and drops the seconds; from 11:35:20 to
     * 14:00 gives 2 hours and 144 - 120 = 24 minutes.
     */
    private fun updateCountDownText(startDate: LocalDateTime, currentTime: LocalDateTime) {
        val duration: Duration = Duration.between(currentTime, startDate)
        val diffHours = duration.toHours()
        val diffMinutes = duration.toMinutes() - diffHours * 60

        startsIn = "Starter om ${diffHours.toInt()} t og ${diffMinutes.toInt()} min"
    }

    /**
     * Player events replace whatever broadcast state the clock set.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            _currentRadioState.value = RadioState.PLAYING
        } else {
            _currentRadioState.value = RadioState.NOT_PLAYING
        }
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onCleared() {
        // Stops the ticker; the collector ends when viewModelScope is cancelled.
        countDownJob?.cancel()
        super.onCleared()
    }
}
