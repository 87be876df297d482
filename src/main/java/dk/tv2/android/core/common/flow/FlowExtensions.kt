/*
 * Collects a flow from a composable, calling block for each value while the effect stays in the
 * composition.
 */
package dk.tv2.android.core.common.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> Flow<T>.observeWithLifecycle(
    context: CoroutineContext = EmptyCoroutineContext,
    block: (T) -> Unit
) {
    // Keyed on Unit, so collection starts once and is not restarted when the flow or block
    // changes; flowOn makes block itself run in context.
    LaunchedEffect(Unit) {
        onEach(block)
            .flowOn(context)
            .launchIn(this)
    }
}
