/*
 * Builds a Glance image source from a stored path: content URIs are passed through as they are,
 * and anything else is decoded as a file.
 */
package dk.tv2.android.core.editorial.ui.widget.teaser.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.glance.ImageProvider
import androidx.glance.appwidget.ImageProvider
import kotlin.text.startsWith

fun getTeaserHomeScreenWidgetImageProvider(path: String): ImageProvider =
    if (path.startsWith(prefix = "content://")) {
        ImageProvider(Uri.parse(path))
    } else {
        // When decoding returns null, a blank 1x1 bitmap is used, so a provider is always
        // returned.
        BitmapFactory.decodeFile(path)?.let { ImageProvider(it) }
            ?: ImageProvider(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    }
