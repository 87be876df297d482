/*
 * Starts asynchronous Coil loads of a URL into an ImageView using the shared image loader for the
 * context. Each function sets the scale type first, builds a request that targets the view,
 * enqueues it and returns the same view so calls can be chained. The functions differ only in
 * scale type and in which drawable, if any, is shown while loading and after a failure.
 */
package dk.tv2.android.core.ui.util.extension

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import dk.tv2.android.core.ui.R

fun ImageView.loadImage(imageUrl: String): ImageView {
    scaleType = ImageView.ScaleType.CENTER_CROP
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            placeholder(R.drawable.image_placeholder)
            error(R.drawable.image_placeholder)
        }
        .build()
    // Enqueueing returns at once and the image is delivered to the view later, so the returned
    // view may still be showing the placeholder.
    imageLoader.enqueue(request)

    return this
}

fun ImageView.loadImageCenterInside(imageUrl: String): ImageView {
    // CENTER_INSIDE keeps the whole image visible inside the view, whereas the other loaders use
    // CENTER_CROP, which fills the view and may crop the image.
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            placeholder(R.drawable.image_placeholder)
            error(R.drawable.image_placeholder)
        }
        .build()
    imageLoader.enqueue(request)

    return this
}

fun ImageView.loadIcon(imageUrl: String): ImageView {
    scaleType = ImageView.ScaleType.CENTER_CROP
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .apply {
            // Icons use their own drawable, both while loading and after a failure, instead of the
            // generic image placeholder.
            placeholder(R.drawable.tv2_slash_black)
            error(R.drawable.tv2_slash_black)
        }
        .build()
    imageLoader.enqueue(request)

    return this
}


/**
 * Unlike the other loaders, promo images set no placeholder or error drawable.
 */
fun ImageView.loadPromoImage(imageUrl: String): ImageView {
    scaleType = ImageView.ScaleType.CENTER_CROP
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .build()
    imageLoader.enqueue(request)

    return this
}
