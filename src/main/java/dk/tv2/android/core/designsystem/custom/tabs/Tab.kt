/*
 * Tab holding a title and a composable screen, both defaulting empty.
 */
package dk.tv2.android.core.designsystem.custom.tabs

import androidx.compose.runtime.Composable

data class Tab(
    val title: String = "",
    val screen: @Composable () -> Unit = {}
)
