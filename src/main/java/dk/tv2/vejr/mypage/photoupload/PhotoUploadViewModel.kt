/*
 * Holds the state of a form for submitting a photo or video and uploads the chosen media through
 * Cloudinary's MediaManager. The screen writes the name, location, description and terms checkbox
 * into Compose states, and onMediaResult stores the picked URI with its type. sendMedia checks the
 * media and the checkbox, then uploadMedia loads login credentials and upload options in
 * viewModelScope and builds an image or a video request. Both requests report to one shared
 * callback, which clears displayProgress and sets either mediaUploaded or error. login and
 * createLogin re-read the login status into isLoggedIn once they succeed.
 */
package dk.tv2.vejr.mypage.photoupload

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cloudinary.android.MediaManager
import com.cloudinary.android.callback.ErrorInfo
import com.cloudinary.android.callback.UploadCallback
import com.cloudinary.android.preprocess.BitmapEncoder
import com.cloudinary.android.preprocess.ImagePreprocessChain
import com.cloudinary.android.preprocess.VideoPreprocessChain
import com.cloudinary.android.uploadwidget.utils.MediaType
import dk.tv2.android.core.analytics.AnalyticsUtil
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.vejr.R
import dk.tv2.vejr.util.upload.UploadOptionsProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PhotoUploadViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val optionsProvider: UploadOptionsProvider,
    private val analyticsUtil: AnalyticsUtil
) : ViewModel() {

    /**
     * Starts with no URI and IMAGE. The second element later picks the upload path, so
     * onMediaResult replaces the URI and its type together.
     */
    val mediaToUpload = mutableStateOf<Pair<Uri?, MediaType>>(Pair(null, MediaType.IMAGE))

    /**
     * Read once at construction. Only the success callbacks of login and createLogin refresh it
     * after that.
     */
    private val _isLoggedIn: MutableStateFlow<Boolean> = MutableStateFlow(loginUseCase.safeGetIsLoggedIn())
    val isLoggedIn get() = _isLoggedIn.asStateFlow()

    val userNameState: MutableState<String> = mutableStateOf("")
    val addressState: MutableState<String> = mutableStateOf("")
    val aboutState: MutableState<String> = mutableStateOf("")
    val acceptanceCheck: MutableState<Boolean> = mutableStateOf(false)
    val showPhotoOptions: MutableState<Boolean> = mutableStateOf(false)

    private val _error: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    /**
     * Shares _error through viewModelScope while a collector is present, with null as the initial
     * value.
     */
    val error = _error.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _displayProgress: MutableState<Boolean> = mutableStateOf(false)
    val displayProgress: State<Boolean> = _displayProgress

    private val _mediaUploaded: MutableState<Boolean> = mutableStateOf(false)
    val mediaUploaded: State<Boolean> = _mediaUploaded

    fun showPhotoOptionsClicked() {
        this.showPhotoOptions.value = true
    }

    fun dismissPhotoOptionsClicked() {
        this.showPhotoOptions.value = false
    }

    fun onMediaResult(data: Pair<Uri, MediaType>) {
        this.mediaToUpload.value = data
    }

    /**
     * All five conditions must hold, and a text of only spaces counts as filled. For example, with
     * media picked, the box checked, name "A", address "" and about "x", the result is false.
     */
    fun isSendCriteriaFulfilled(): Boolean {
        return mediaToUpload.value.first != null &&
            acceptanceCheck.value &&
            userNameState.value.isNotEmpty() &&
            addressState.value.isNotEmpty() &&
            aboutState.value.isNotEmpty()
    }

    fun trackUploadImageEvent() {
        analyticsUtil.post(Analytic.imageUploadSuccesful)
    }

    /**
     * With no media picked, this returns without setting an error. With the box unchecked, the
     * localized terms message becomes the error.
     */
    fun sendMedia(context: Context) {
        val name = userNameState.value
        val location = addressState.value
        val about = aboutState.value
        val mediaAttachment = mediaToUpload.value.first

        mediaAttachment?.let { uri ->
            if (acceptanceCheck.value) {
                uploadMedia(context, name, location, about, uri)
            } else {
                _error.value = IllegalStateException(context.getString(R.string.checkbox_accept_terms))
            }
        }
    }

    fun trackUploadImageScreen() {
        analyticsUtil.post(Analytic.mediaUploadScreen)
    }

    /**
     * Progress is switched on before the login check, and the coroutine is launched only when the
     * user is logged in. The profile email from the credentials is passed into the upload options.
     */
    private fun uploadMedia(context: Context, name: String, location: String, about: String, uri: Uri) {
        _displayProgress.value = true
        if (loginUseCase.safeGetIsLoggedIn()) {
            viewModelScope.launch {
                try {
                    val loginCredentials = loginUseCase.safeGetLoginCredentials()
                    val options = optionsProvider.getImageOptions(name, location, loginCredentials.profile.email, about)
                    // The media type is read when the coroutine runs, not when sendMedia was
                    // called. Any type other than IMAGE goes to the video path.
                    when (mediaToUpload.value.second) {
                        MediaType.IMAGE -> uploadImage(context, options, uri)
                        else -> uploadVideo(context, options, uri)
                    }
                } catch (e: Exception) {
                    // A failure while fetching credentials or options is printed, reported through
                    // _error and clears the progress indicator.
                    println(e.localizedMessage)
                    _displayProgress.value = false
                    _error.value = e
                }
            }
        }
    }

    /**
     * Shared by image and video requests. Start, progress and reschedule events are ignored, so
     * the progress indicator stays on until success or error. An error with null ErrorInfo yields
     * a Throwable with a null message.
     */
    private val uploadCallback: UploadCallback = object : UploadCallback {
        override fun onStart(requestId: String?) {}
        override fun onProgress(requestId: String?, bytes: Long, totalBytes: Long) {}
        override fun onSuccess(requestId: String?, resultData: Map<*, *>) {
            _displayProgress.value = false
            _mediaUploaded.value = true
        }

        override fun onError(requestId: String?, error: ErrorInfo?) {
            _displayProgress.value = false
            _error.value = Throwable(error?.description)
        }

        override fun onReschedule(requestId: String?, error: ErrorInfo?) {}
    }

    private fun uploadImage(context: Context, options: Map<String, Any>, uri: Uri) {
        // 100 MB upload limit
        val request = MediaManager.get().upload(uri)
            .maxFileSize(104857600L)
            .callback(uploadCallback)
            .option("context", options)
            .unsigned("<UPLOAD_PRESET>")
        // Scales the image to fit within 2000 by 2000 pixels and re-encodes it as JPEG at quality
        // 80. The chain must be attached before dispatch.
        request.preprocess(
            ImagePreprocessChain.limitDimensionsChain(2000, 2000)
                .saveWith(
                    BitmapEncoder(
                        BitmapEncoder.Format.JPEG,
                        80
                    )
                )
        )
        // Hands the prepared request to MediaManager, which runs it and later calls
        // uploadCallback.
        request.dispatch(context)
    }

    private fun uploadVideo(context: Context, options: Map<String, Any>, uri: Uri) {
        // 100 MB upload limit
        val request = MediaManager.get().upload(uri)
            .maxFileSize(104857600L)
            .callback(uploadCallback)
            .option("resource_type", "video")
            .option("context", options)
            .unsigned("<UPLOAD_PRESET>")
        // The video parameters are derived from the built request, so the request has to exist
        // before the chain is created.
        request.preprocess(
            VideoPreprocessChain.videoTranscodingChain(
                optionsProvider.getVideoParams(request)
            )
        )
        request.dispatch(context)
    }

    /**
     * On success, isLoggedIn is re-read from the use case. On failure, nothing changes.
     */
    fun login(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeLogin(
                activity,
                onSuccess = {
                    _isLoggedIn.value = loginUseCase.safeGetIsLoggedIn()
                },
                onFailure = {

                }
            )
        }
    }

    /**
     * Only a success callback is passed, and it refreshes isLoggedIn the same way login does.
     */
    fun createLogin(activity: Activity) {
        viewModelScope.launch {
            loginUseCase.safeRegister(activity, { _isLoggedIn.value = loginUseCase.safeGetIsLoggedIn() })
        }
    }
}
