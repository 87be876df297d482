/*
 * Connects the podcast list screens to the shared free-audio player. User actions come in through
 * onPodcastEpisodeAction and become FreeAudioPlayerEvent calls on the inherited player view model,
 * while episode and screen state live in CorePodcastBridge and are exposed as state. From
 * creation, every audioPlayerState emission is passed to the bridge so episode views follow
 * playback. Playing requires a logged-in user; otherwise the login bottom sheet opens for the
 * tapped episode. Starting or stopping the audio service is signalled to the view through one-shot
 * LiveData before the matching player event is sent.
 */
package dk.tv2.android.core.ui.podcastlist.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.livedata.SingleLiveData
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.repository.podcast.PodcastRepository
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridge
import dk.tv2.android.core.editorial.ui.podcastlist.CorePodcastBridgeState
import dk.tv2.android.core.editorial.ui.podcastlist.episode.CorePodcastEpisodeAction
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.player.service.minifiedplayer.FreeAudioPlaybackServiceHandler
import dk.tv2.android.core.player.ui.audioplayer.minified.AudioItem
import dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerEvent
import dk.tv2.android.core.player.ui.audioplayer.minified.FreeAudioPlayerViewModel
import dk.tv2.android.core.ui.login.feature.LoginFeatureBottomSheetType
import dk.tv2.android.core.ui.login.feature.LoginFeatureBridge
import dk.tv2.android.core.ui.login.feature.LoginFeatureResources
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CorePodcastBridgeViewModel @Inject constructor(
    playbackServiceHandler: FreeAudioPlaybackServiceHandler,
    loginUseCase: LoginUseCase,
    private val podcastBridge: CorePodcastBridge,
    private val podcastRepository: PodcastRepository,
    private val loginFeatureBridge: LoginFeatureBridge,
    private val loginFeatureResources: LoginFeatureResources
) : FreeAudioPlayerViewModel(
    serviceHandler = playbackServiceHandler
) {

    /**
     * One-shot signal: each start request emits a single Unit that the observer receives once and
     * that is not replayed to later observers.
     */
    private val _startAudioService = SingleLiveData<Unit>()
    fun startAudioService(): LiveData<Unit> = _startAudioService

    private val _stopAudioService = SingleLiveData<Unit>()
    fun stopAudioService(): LiveData<Unit> = _stopAudioService

    /**
     * Read through .value on each play click, so the check uses the login status at the moment of
     * the tap.
     */
    private val isLoggedIn = loginUseCase.isLoggedIn
    val state: StateFlow<CorePodcastBridgeState> = podcastBridge.state

    init {
        onCreated()
    }

    private fun onCreated() {
        collectAudioPlayerStateAndUpdatePodcastEpisodeState()
    }

    private fun collectAudioPlayerStateAndUpdatePodcastEpisodeState() {
        viewModelScope.launch {
            // collectLatest drops the bridge update still running for an older player state as
            // soon as a newer state arrives.
            audioPlayerState.collectLatest { audioPlayerState ->
                podcastBridge.collectLatestAudioPlayerState(audioPlayerState)
            }
        }
    }

    private fun onMinifiedPlayerCloseButtonClick() {
        viewModelScope.launch {
            // Both steps run in one coroutine, so the player is told to stop before the bridge
            // reacts to the close.
            onPlayerEvent(FreeAudioPlayerEvent.Stop)
            podcastBridge.onMinifiedPlayerCloseButtonClick()
        }
    }

    private fun onPodcastEpisodeProgressBarSliderChange(progressRatio: Float) {
        viewModelScope.launch {
            onPlayerEvent(FreeAudioPlayerEvent.UpdateProgress(progressRatio))
        }
    }

    private fun onPodcastEpisodePlayButtonClick(podcastEpisode: PodcastEpisode) {
        // Without login the tapped episode goes to the login sheet and the method returns, so no
        // service start, loading or playback happens.
        if (!isLoggedIn.value) {
            loginFeatureBridge.onShow(
                type = LoginFeatureBottomSheetType.PODCAST,
                title = loginFeatureResources.getLoginFeatureTitleString(LoginFeatureBottomSheetType.PODCAST),
                podcastEpisode = podcastEpisode,
            )
            return
        }

        // Worked out before the coroutine starts, against the bridge's current episode. If A is
        // current, tapping A only toggles play/pause, while tapping B loads B's audio from its
        // saved progressRatio and posts the analytics label "podcastName|title".
        val isDifferentEpisode = state.value.currentEpisode.referenceId != podcastEpisode.referenceId
        viewModelScope.launch {
            // The service is started only when it is not already running, so repeated taps do not
            // start it again.
            if (!audioPlayerState.value.isServiceRunning) {
                onStartAudioService()
            }
            // Only a newly selected episode needs its audio loaded; the current one just toggles play/pause
            if (isDifferentEpisode) {
                loadAudio(
                    audioItem = AudioItem(
                        title = podcastEpisode.title,
                        image = podcastEpisode.imageURL,
                        url = podcastEpisode.mediaURL,
                        progressRatio = podcastEpisode.progressRatio
                    )
                )

                Analytics.shared?.post(
                    Analytic.startPlayingPodcast,
                    "${podcastEpisode.podcastName}|${podcastEpisode.title}"
                )
            }
            // Runs for both new and current episodes, and always before PlayPause, so the bridge
            // knows the episode before playback toggles.
            podcastBridge.playNewEpisode(podcastEpisode)
            onPlayerEvent(FreeAudioPlayerEvent.PlayPause)
        }
    }

    /**
     * Sends each episode action to its handler; all handlers except dismiss, expand and play go
     * straight to a player event.
     */
    fun onPodcastEpisodeAction(action: CorePodcastEpisodeAction) {
        when (action) {
            is CorePodcastEpisodeAction.OnMinifiedPlayerClick -> onMinifiedPlayerClick(action.podcastEpisode)
            CorePodcastEpisodeAction.OnMinifiedPlayerCloseButtonClick -> onMinifiedPlayerCloseButtonClick()
            CorePodcastEpisodeAction.OnBackwardButtonClick -> onPodcastEpisodeBackwardButtonClick()
            CorePodcastEpisodeAction.OnForwardButtonClick -> onPodcastEpisodeForwardButtonClick()
            is CorePodcastEpisodeAction.OnPlayButtonClick -> onPodcastEpisodePlayButtonClick(action.podcastEpisode)
            CorePodcastEpisodeAction.OnDismiss -> onPodcastEpisodeDismiss()
            is CorePodcastEpisodeAction.OnProgressBarSliderChange -> {
                onPodcastEpisodeProgressBarSliderChange(action.progressRatio)
            }
        }
    }

    fun onClickPodcastEpisodeItem(episode: PodcastEpisode) {
        podcastBridge.showPodcastEpisode(episode)
    }

    /**
     * Opens the same episode view as a list tap, and also records that the minified player was
     * expanded.
     */
    private fun onMinifiedPlayerClick(episode: PodcastEpisode) {
        podcastBridge.showPodcastEpisode(episode)
        Analytics.shared?.post(Analytic.expandPodcastPlayer)
    }

    private fun onPodcastEpisodeForwardButtonClick() {
        viewModelScope.launch {
            onPlayerEvent(FreeAudioPlayerEvent.Forward)
        }
    }

    private fun onPodcastEpisodeDismiss() {
        podcastBridge.onPodcastEpisodeDismiss()
    }

    private fun onPodcastEpisodeBackwardButtonClick() {
        viewModelScope.launch {
            onPlayerEvent(FreeAudioPlayerEvent.Backward)
        }
    }

    /**
     * Runs in viewModelScope, so the upsert is cancelled if the view model is cleared before it
     * finishes.
     */
    fun updateLocalEpisode(episode: PodcastEpisode) {
        viewModelScope.launch {
            podcastRepository.upsertPodcastEpisode(episode)
        }
    }

    fun stopAllPlayerInstancesExceptMinifiedPlayer() {
        podcastBridge.stopAllPlayerInstancesExceptMinifiedPlayer()
    }

    fun updateCurrentPlayerId(id: String) {
        podcastBridge.updateCurrentPlayerId(id)
    }

    private fun onStartAudioService() {
        viewModelScope.launch {
            // The view is notified first; the StartAudioService player event follows in the same
            // coroutine.
            _startAudioService.value = Unit
            onPlayerEvent(FreeAudioPlayerEvent.StartAudioService)
        }
    }

    fun onStopAudioService() {
        viewModelScope.launch {
            // Mirrors the start order: the view signal comes first, then the StopAudioService
            // player event.
            _stopAudioService.value = Unit
            onPlayerEvent(FreeAudioPlayerEvent.StopAudioService)
        }
    }
}
