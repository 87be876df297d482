/*
 * Draws one map marker per lightning strike, picking an icon by strike type and placing it at the
 * strike's latitude and longitude; strikes of any other type get no marker.
 */
package dk.tv2.vejr.map

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LightningStrike
import dk.tv2.vejr.core.response.LightningType
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun LightningOverlayView(lightningStrikes: ImmutableList<LightningStrike>) {
  if (lightningStrikes.isEmpty()) return

  lightningStrikes.forEach {
    // The type is matched against enum ordinals, so it is an integer; both impact kinds share one
    // icon.
    val iconRes = when (it.type) {
      LightningType.CLOUD_LIGHTNING.ordinal -> R.drawable.ic_intra_lightning
      LightningType.IMPACT_POSITIVE.ordinal, LightningType.IMPACT_NEGATIVE.ordinal -> R.drawable.ic_impacting_lightning
      // An unknown strike type is skipped
      else -> return@forEach
    }
    MarkerComposable(
      state = MarkerState(position = LatLng(it.lat, it.lon)),
      keys = *arrayOf(it)
    ) {
      Icon(
        painter = painterResource(iconRes),
        contentDescription = "",
        tint = Color.Unspecified
      )
    }
  }
}
