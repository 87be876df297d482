/*
 * Holds three fixed composable lambdas for reuse: a 24dp info icon, a close icon with no size set,
 * and an empty block that draws nothing, with the icons drawn from drawable resources.
 */
package dk.tv2.vejr.frontpage.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import dk.tv2.vejr.R

/**
 * Each lambda is stored as a val in an object, so it is created once and the same instance is
 * passed wherever it is used.
 */
internal object ComposableSingletonsEnergyPricingViewKt {

    /**
     * Info icon, 24dp.
     */
    internal val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = "Information",
            modifier = Modifier.size(24.dp)
        )
    }

    /**
     * Content that draws nothing.
     */
    internal val emptyContent: @Composable () -> Unit = {}

    /**
     * Close icon.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close"
        )
    }
}
