/*
 * Holds one shared configuration, replaced through update and observed through a read-only
 * StateFlow.
 */
package dk.tv2.android.core.player.entity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SharedPlayerConfiguration {

    private val _flow = MutableStateFlow(Configuration())
    val flow: StateFlow<Configuration> = _flow.asStateFlow()

    fun update(configuration: Configuration) {
        // StateFlow compares by equals, so assigning a configuration equal to the current one
        // emits nothing to collectors.
        _flow.value = configuration
    }

    data class Configuration(
        val isMutedOnStart: Boolean = true
    )
}
