/*
 * Shows the screen for sending weather media and sends the user's input on to
 * PhotoUploadViewModel. Form fields, the checkbox and the progress and sent flags are read from
 * and written back to the view model's state values. The login state and the error are collected
 * as flows. While logged out, only FunctionalityLoginScreen is composed. The system media picker's
 * result is sorted into image or video and handed to the view model. Tracking runs once on entry
 * and again each time the uploaded flag becomes true.
 */
package dk.tv2.vejr.mypage.photoupload

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cloudinary.android.uploadwidget.utils.MediaType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import dk.tv2.vejr.R
import dk.tv2.vejr.util.extension.findActivity

/**
 * Send a weather photo or video: logged out it asks for login; logged in, the picked media is
 * sent with the sender's name, place and text once the terms are accepted.
 */
@Composable
fun PhotoUploadScreen(
    navigator: DestinationsNavigator,
    viewModel: PhotoUploadViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    val error by viewModel.error.collectAsState()
    // The picker returns a content uri, or null when the user backs out without choosing.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        // The content resolver's MIME type decides the kind: "video/mp4" gives VIDEO.
        // "image/jpeg", or a type the resolver can't tell, gives IMAGE.
        val isVideo = context.contentResolver.getType(uri)?.startsWith("video") == true
        viewModel.onMediaResult(uri to if (isVideo) MediaType.VIDEO else MediaType.IMAGE)
    }

    // Keyed on Unit, so the screen is tracked once each time it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.trackUploadImageScreen() }
    // Keyed on the uploaded flag, so the effect reruns when the flag flips. Only a change to true
    // posts the upload event.
    LaunchedEffect(viewModel.mediaUploaded.value) {
        if (viewModel.mediaUploaded.value) viewModel.trackUploadImageEvent()
    }

    // The early return keeps the form, the picker button and the send button out of composition
    // until the login state turns true.
    if (!isLoggedIn) {
        FunctionalityLoginScreen(
            label = stringResource(R.string.photo_upload_login),
            login = { viewModel.login(context.findActivity()) },
            createUser = { viewModel.createLogin(context.findActivity()) },
        )
        return
    }

    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        OutlinedButton(
            onClick = { pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.photo_upload_pick))
        }
        // Only the last path segment of the picked uri is shown, as a hint of what was chosen.
        // Nothing is shown before a pick.
        viewModel.mediaToUpload.value.first?.let { Text(it.lastPathSegment.orEmpty(), modifier = Modifier.padding(vertical = 8.dp)) }
        PhotoUploadTextField(viewModel.userNameState.value, R.string.photo_upload_name) { viewModel.userNameState.value = it }
        PhotoUploadTextField(viewModel.addressState.value, R.string.photo_upload_place) { viewModel.addressState.value = it }
        PhotoUploadTextField(viewModel.aboutState.value, R.string.photo_upload_about) { viewModel.aboutState.value = it }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = viewModel.acceptanceCheck.value, onCheckedChange = { viewModel.acceptanceCheck.value = it })
            Text(stringResource(R.string.photo_upload_terms))
        }
        // Only an error that has a message is shown. An error whose message is null shows nothing.
        error?.message?.let { Text(it, color = Color.Red) }
        when {
            viewModel.displayProgress.value -> CircularProgressIndicator()
            viewModel.mediaUploaded.value -> Text(stringResource(R.string.photo_upload_sent))
            else -> Button(onClick = { viewModel.sendMedia(context) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.photo_upload_send))
            }
        }
    }
}

/**
 * The label is a string resource id, resolved at composition. Each call writes its change back
 * through onChange, so the view model's value is the single source of the text.
 */
@Composable
private fun PhotoUploadTextField(value: String, label: Int, onChange: (String) -> Unit) {
    TextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        colors = getTextFieldColors(),
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    )
}

/**
 * For a feature that needs a login: what it needs it for, and the buttons to log in or create a
 * user.
 */
@Composable
fun FunctionalityLoginScreen(
    label: String,
    login: () -> Unit,
    createUser: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended, not replaced, so a placement given by the caller keeps
    // its full width and padding.
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, modifier = Modifier.padding(bottom = 16.dp))
        Button(onClick = login, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.login)) }
        OutlinedButton(onClick = createUser, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.create_user)) }
    }
}

/** The text-field colours of the app's forms: a white field without its own indicator tint. */
@Composable
fun getTextFieldColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    errorContainerColor = Color.White,
)
