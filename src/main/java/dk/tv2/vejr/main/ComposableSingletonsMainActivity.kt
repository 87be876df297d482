package dk.tv2.vejr.main

import androidx.compose.runtime.Composable

// Shared, non-capturing composable content used as the root of MainActivity.
internal object `ComposableSingletons$MainActivityKt` {
    /**
     * Holds no captured state, so one instance can serve as the root content on every call.
     */
    internal var `lambda-1`: @Composable () -> Unit = {
        WeatherApp()
    }
}
