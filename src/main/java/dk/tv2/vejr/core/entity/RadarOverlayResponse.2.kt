/*
 * Turns a radar overlay response into its entity form. Each image entry gets a day label and an
 * "HH:mm" time taken from its timestamp. Its URL is loaded through Coil's shared image loader into
 * a Google Maps bitmap descriptor. The meta part passes through unchanged.
 */
package dk.tv2.vejr.core.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.bugsnag.android.Bugsnag
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import dk.tv2.android.core.domain.extensions.toLocalDate
import dk.tv2.android.core.domain.extensions.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import timber.log.Timber

suspend fun RadarOverlayResponse.toEntity(context: Context) =
    RadarOverlay(
        meta = meta,
        data = data.toEntity(context)
    )

/**
 * Images load one after another. A failed load keeps its entry, with a null image.
 */
suspend fun List<RadarOverlayImageResponse>.toEntity(context: Context): List<RadarOverlayImage> =
    map {
        RadarOverlayImage(
            timestamp = it.timestamp,
            itemDate = it.timestamp.getDay(),
            itemTime = it.timestamp.getTime(),
            image = getBitmapFromUrl(it.url, context)
        )
    }

/**
 * Takes the time of day from the local date-time. For example, a time of 9:05 becomes "09:05".
 */
fun Long.getTime(): String = toLocalDateTime()
    .toLocalTime()
    .format(DateTimeFormatter.ofPattern("HH:mm"))

/**
 * Gives the full weekday name in the device's default locale, then day/month without zero padding.
 * For example, 5 March gives the weekday followed by "5/3".
 */
fun Long.getDay(): String = toLocalDate().run {
    "${dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())} $dayOfMonth/$monthValue"
}

/**
 * Returns null if the load fails, gives no bitmap, or throws. The caller then keeps the entry with
 * a null image.
 */
suspend fun getBitmapFromUrl(radarOverlayImage: String, context: Context): BitmapDescriptor? {
    return try {
        // Filled by the target's onSuccess while the request executes
        var loadedBitmap: Bitmap? = null
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(radarOverlayImage)
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {}
                override fun onSuccess(result: Drawable) {
                    loadedBitmap = result.toBitmapOrNull()
                }
                override fun onError(error: Drawable?) {
                    Timber.tag("TV 2 Nyhederne").e("Coil loading error")
                }
            }).build()
        // Suspends until the request has finished. The target's callbacks have already run by
        // then, so loadedBitmap can be read right after.
        loader.execute(request)

        // An error result, or a drawable that toBitmapOrNull cannot convert, leaves loadedBitmap
        // null here.
        loadedBitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
    } catch (e: Exception) {
        Bugsnag.leaveBreadcrumb(e.stackTraceToString())
        Timber.e(e)
        null
    }
}
