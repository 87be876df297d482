/*
 * Binds the photo upload screen to a fixed route with no arguments and renders it with the scope's
 * navigator.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.mypage.photoupload.PhotoUploadScreen

object PhotoUploadScreenDestination : DirectionDestination {

  /**
   * Returns the object itself as its own Direction.
   */
  operator fun invoke(): Direction = this

  override val baseRoute = "photo_upload_screen"

  override val route = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    PhotoUploadScreen(
      navigator = destinationsNavigator
    )
  }
}
