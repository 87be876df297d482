/*
 * Binds the developer mode screen to a fixed route with no arguments, rendering it with the
 * scope's navigator.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.WeatherDeveloperModeScreen

object WeatherDeveloperModeScreenDestination : DirectionDestination {

  operator fun invoke(): Direction = this

  override val baseRoute = "weather_developer_mode_screen"

  /**
   * The route equals the base route because no argument placeholders are appended.
   */
  override val route = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    WeatherDeveloperModeScreen(
      navigator = destinationsNavigator
    )
  }
}
