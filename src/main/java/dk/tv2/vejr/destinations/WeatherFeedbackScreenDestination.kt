/*
 * Binds the feedback screen to a fixed, argument-free route and renders it with the scope's
 * navigator.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.WeatherFeedbackScreen

object WeatherFeedbackScreenDestination : DirectionDestination {

  /**
   * Lets callers navigate with WeatherFeedbackScreenDestination() since the object is its own
   * Direction.
   */
  operator fun invoke(): Direction = this

  override val baseRoute = "weather_feedback_screen"

  override val route = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    WeatherFeedbackScreen(
      navigator = destinationsNavigator
    )
  }
}
