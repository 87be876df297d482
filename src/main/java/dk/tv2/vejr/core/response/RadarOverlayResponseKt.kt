/*
 * Turns radar overlay responses into display entities: each frame gets a formatted day label, an
 * "HH:mm" time and a map-ready bitmap downloaded from its URL. The suspend chain runs from
 * RadarOverlayResponse.toEntity through the list mapper into getBitmapFromUrl, which suspends
 * until Coil finishes each request.
 */
package dk.tv2.vejr.core.response

import android.content.Context
import android.graphics.Bitmap
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.target.Target
import coil3.toBitmap
import com.bugsnag.android.Bugsnag
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import dk.tv2.android.core.common.datetime.toLocalDate
import dk.tv2.android.core.common.datetime.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import timber.log.Timber

/**
 * Copies meta unchanged; only the frame list needs conversion, and that suspends while images
 * download.
 */
suspend fun RadarOverlayResponse.toEntity(context: Context): RadarOverlay {
    return RadarOverlay(
        meta = meta,
        data = data.toEntity(context)
    )
}

/**
 * map calls the suspend loader frame by frame, so images download one after another and keep the
 * response order; a missing lightning list becomes empty.
 */
suspend fun List<RadarOverlayImageResponse>.toEntity(context: Context): List<RadarOverlayImage> =
    map { response ->
        RadarOverlayImage(
            timestamp = response.timestamp,
            itemDate = getDay(response.timestamp),
            itemTime = getTime(response.timestamp),
            image = getBitmapFromUrl(response.url, context),
            lightning = response.lightning ?: listOf()
        )
    }

/**
 * 24-hour clock, e.g. a quarter past two in the afternoon gives "14:15".
 */
fun getTime(timestamp: Long) =
    timestamp
        .toLocalDateTime()
        .toLocalTime()
        .format(DateTimeFormatter.ofPattern("HH:mm"))

/**
 * Full weekday name in the device locale, then day/month without zero padding, e.g. "Monday 3/6"
 * under an English locale.
 */
fun getDay(timestamp: Long): String {
    val date = timestamp.toLocalDate()
    return "${date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${date.dayOfMonth}/${date.monthValue}"
}

/**
 * Returns null when loading fails, whether Coil reports an error or an exception is thrown;
 * failures are logged rather than propagated.
 */
suspend fun getBitmapFromUrl(radarOverlayImage: String, context: Context): BitmapDescriptor? {
    return try {
        var bitmapResult: Bitmap? = null

        val imageLoader = SingletonImageLoader.get(context)
        val request = ImageRequest
            .Builder(context)
            .data(data = radarOverlayImage)
            .target(object : Target {
                override fun onStart(placeholder: Image?) {
                }

                override fun onSuccess(result: Image) {
                    // The callback stores the bitmap in the enclosing variable, which is read
                    // after execute returns.
                    bitmapResult = result.toBitmap()
                }

                override fun onError(error: Image?) {
                    Timber.tag("Weather").e("Coil loading error")
                }
            }).build()

        // execute suspends until the request completes, so bitmapResult is already set or still
        // null on the next line.
        imageLoader.execute(request)
        (bitmapResult)?.let {
            BitmapDescriptorFactory.fromBitmap(it)
        }
    } catch (exeption: Exception) {
        // The stack trace goes to Bugsnag as a breadcrumb, not a reported error.
        Bugsnag.leaveBreadcrumb(exeption.stackTraceToString())
        Timber.e(exeption)
        null
    }
}
