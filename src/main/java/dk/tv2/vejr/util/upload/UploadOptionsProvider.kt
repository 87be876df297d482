/*
 * Builds the two option sets an upload uses: a map of the sender's form fields, and the
 * preprocessing parameters for a video request.
 */
package dk.tv2.vejr.util.upload

import com.cloudinary.android.UploadRequest
import com.cloudinary.android.preprocess.Parameters
import javax.inject.Inject

/**
 * The metadata sent with an uploaded photo or video, and the transcoding a video gets first.
 */
class UploadOptionsProvider @Inject constructor() {

    /** Cloudinary's "context" option: the sender's text fields as key/value pairs. */
    fun getImageOptions(name: String, location: String, email: String, about: String): Map<String, Any> =
        mapOf(
            "name" to name,
            "location" to location,
            "email" to email,
            "about" to about,
        )

    /** 720p at 2 Mbit/s video and 128 kbit/s audio, 30 frames a second. */
    fun getVideoParams(request: UploadRequest<*>): Parameters = Parameters().apply {
        // Taken from the request passed in, so the parameters carry its id.
        requestId = request.requestId
        // 1280 by 720 fixes the output to a 16:9 frame.
        width = 1280
        height = 720
        targetVideoBitrateKbps = 2000
        keyFramesInterval = 3
        frameRate = 30
        targetAudioBitrateKbps = 128
    }
}
