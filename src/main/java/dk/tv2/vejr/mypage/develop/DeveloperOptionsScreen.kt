/*
 * Renders a Surface filled with the Material theme's background colour, with an empty content
 * block inside.
 */
package dk.tv2.vejr.mypage.develop

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@androidx.compose.runtime.Composable
internal fun DeveloperOptionsScreen(navigator: DestinationsNavigator) {
    Surface(color = MaterialTheme.colors.background) {
    }
}
