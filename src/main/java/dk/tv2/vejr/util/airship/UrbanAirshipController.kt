/*
 * Mirrors the selected push tags onto the Airship channel for the app's lifetime. Construction
 * launches a collector in the application scope. Each distinct set of tag names replaces all of
 * the channel's tags.
 */
package dk.tv2.vejr.util.airship

import com.urbanairship.UAirship
import dk.tv2.android.core.common.coroutine.ApplicationScope
import dk.tv2.android.core.push.domain.usecase.PushTagRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Keeps the Airship channel's tags equal to the selected push tags: whenever the selection in the
 * push tag store changes, the channel gets exactly the selected tags.
 */
@Singleton
class UrbanAirshipController @Inject constructor(
    private val pushTagRepository: PushTagRepository,
    @ApplicationScope private val coroutineScope: CoroutineScope,
) {
    /**
     * Collection starts in the constructor and runs as long as the application scope, so one
     * singleton instance is enough.
     */
    init {
        coroutineScope.launch {
            pushTagRepository.observeSelectedPushTags()
                .map { pushTags -> pushTags.map { it.tag }.toSet() }
                .distinctUntilChanged()
                .collect { tags ->
                    // Waits for take-off when Airship is not flying yet.
                    UAirship.shared { airship ->
                        airship.channel.editTags().clear().addTags(tags).apply()
                    }
                }
        }
    }
}
