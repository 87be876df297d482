/*
 * Finds the drawables the weather widget shows: a condition icon looked up by resource name, a
 * fixed icon for each supported UV index, and a wind arrow bitmap turned to the wind direction.
 * Every public function reads the Glance LocalContext, so each must run inside a composition. The
 * wind arrow is drawn through the private bitmap helper, which adds the fixed arrow correction to
 * the given angle.
 */
package dk.tv2.vejr.widget.ui.composables

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.glance.LocalContext
import dk.tv2.vejr.R

// Degrees added to the wind rotation to align the arrow drawable
const val WIND_ICON_CORRECTION = 135

@Composable
fun String.getMainIcon(): Int? {
    val iconName = this
    val resources: Resources = LocalContext.current.resources
    val drawable = resources.getIdentifier(iconName, "drawable", LocalContext.current.packageName)
    // getIdentifier returns 0 when no drawable has this name, and that becomes null so the caller
    // can leave the image out.
    return if (drawable != 0) {
        drawable
    } else {
        null
    }
}

@Composable
@DrawableRes
fun Int.getUvIcon(): Int? {
    val uvIndex = this
    // Only indices 3 to 11 have icons, so 0 to 2, 12 and above, and negative values all give null.
    return when (uvIndex){
        3 -> R.drawable.uv_3_icon
        4 -> R.drawable.uv_4_icon
        5 -> R.drawable.uv_5_icon
        6 -> R.drawable.uv_6_icon
        7 -> R.drawable.uv_7_icon
        8 -> R.drawable.uv_8_icon
        9 -> R.drawable.uv_9_icon
        10 -> R.drawable.uv_10_icon
        11 -> R.drawable.uv_11_icon
        else -> null
    }
}

@Composable
fun getWindIcon(windSpeed: Int, windRotation: Double): Bitmap {
    // The threshold is exclusive, so a speed of 24 uses the default arrow and 25 uses the alert
    // arrow.
    return if (windSpeed < 25) {
        getBitmapFromVectorDrawable(LocalContext.current, R.drawable.default_wind_arrow_icon, windRotation.toFloat())
    } else {
        getBitmapFromVectorDrawable(LocalContext.current, R.drawable.alert_wind_arrow_icon, windRotation.toFloat())
    }
}

private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int, rotation: Float): Bitmap {
    // The !! throws if the resource id cannot be loaded as a drawable.
    val drawable = ContextCompat.getDrawable(context, drawableId)!!
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    // The rotation is about the bitmap's center, so a wind rotation of 90 turns the drawable by
    // 225 degrees in total.
    canvas.rotate(rotation + WIND_ICON_CORRECTION, canvas.width / 2f, canvas.height / 2f)
    drawable.draw(canvas)
    return bitmap
}
