/*
 * Binds the water temperature screen to a fixed, argument-free route, handing it a navigator and a
 * receiver for locations returned from the map picker.
 */
package dk.tv2.vejr.destinations

import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.vejr.locations.watertemperature.ui.WaterTemperatureScreen

object WaterTemperatureScreenDestination : DirectionDestination {

  operator fun invoke(): Direction = this

  override val baseRoute = "water_temperature_screen"

  override val route = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    WaterTemperatureScreen(
      navigator = destinationsNavigator,
      locationRecipient = (this as DestinationScopeWithNoDependencies<*>)
        .resultRecipient<LocationPickerMapDestination, LatLng>()
    )
  }
}
