/*
 * Builds the Compose screen for submitting a water temperature reading. It collects the view
 * model's state flows and shows either the input form or a login prompt, depending on whether the
 * user is logged in. User actions go back to the view model: typed text goes to onTempInput, and a
 * location picked on the map destination comes back through the result recipient to
 * onLocationSubmit. Two one-shot effects react to that state: once isDone is true the screen
 * navigates up, and any non-empty message is shown as a toast. The preview functions render the
 * form with fixed values.
 */
package dk.tv2.vejr.locations.watertemperature.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.model.LatLng
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.vejr.R
import dk.tv2.vejr.destinations.LocationPickerMapDestination
import dk.tv2.vejr.mypage.photoupload.FunctionalityLoginScreen
import dk.tv2.vejr.mypage.photoupload.getTextFieldColors
import dk.tv2.vejr.util.Constants
import dk.tv2.vejr.util.extension.findActivity
import androidx.compose.material3.MaterialTheme as Material3Theme

/**
 * Entry composable for the screen; by default the view model comes from Hilt, and the navigator
 * and result recipient come from the navigation library.
 */
@Composable
fun WaterTemperatureScreen(
    navigator: DestinationsNavigator,
    locationRecipient: ResultRecipient<LocationPickerMapDestination, LatLng>,
    viewModel: WaterTemperatureViewModel = hiltViewModel(),
) {
    val context = LocalContext.current

    val tempValue by viewModel.waterTemp.collectAsStateWithLifecycle()
    val isError by viewModel.isError.collectAsStateWithLifecycle()
    val message by viewModel.message.collectAsStateWithLifecycle()
    val location by viewModel.location.collectAsStateWithLifecycle()
    val isDone by viewModel.isDone.collectAsStateWithLifecycle()
    val hasLocationPermission by viewModel.hasLocationPermission.collectAsStateWithLifecycle()
    // Unlike the other flows, login state uses collectAsState, so it is collected whenever the
    // screen is in composition, whatever the lifecycle state.
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    // The handler is remembered per view model, so recompositions reuse the same lambda. A
    // cancelled pick leaves the location as it was. A returned value is copied into a new LatLng
    // before it reaches the view model.
    locationRecipient.onNavResult(
        remember(viewModel) {
            { result ->
                when (result) {
                    is NavResult.Canceled -> {}
                    is NavResult.Value -> viewModel.onLocationSubmit(
                        LatLng(
                            result.value.latitude,
                            result.value.longitude,
                        ),
                    )
                }
            }
        },
    )

    // Keyed on isDone, so the effect runs again only when the flag changes value, and it navigates
    // up only on the transition to true.
    LaunchedEffect(isDone) {
        if (isDone) {
            navigator.navigateUp()
        }
    }

    // Keyed on the message text, so the same message emitted twice in a row will not toast again.
    // An empty string means there is nothing to show. The application context is used so the toast
    // does not depend on this screen's context.
    LaunchedEffect(key1 = message) {
        if (message.isNotEmpty()) {
            Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    // The form is shown only to logged-in users; everyone else gets the login screen with the
    // label for this feature.
    if (isLoggedIn) {
        WaterTemperatureScreenContent(
            tempValue,
            isError,
            location,
            {
                // The permission flag is read when the user clicks and is passed as the picker
                // destination's argument.
                navigator.navigate(
                    LocationPickerMapDestination(
                        hasLocationPermission,
                    ),
                )
            },

            inputValueChange = remember(viewModel) { viewModel::onTempInput },
        )
    } else {
        // Both callbacks resolve the activity from the current context at the moment they are
        // invoked. They are remembered per view model and context, so a new context rebuilds them.
        FunctionalityLoginScreen(
            label = stringResource(id = R.string.weather_temperature_image_login),
            login = remember(viewModel, context) { { viewModel.login(context.findActivity()) } },
            createUser = remember(viewModel, context) { { viewModel.createLogin(context.findActivity()) } },
        )
    }
}

/**
 * Stateless layout: it receives all values and callbacks, stacks the input field, the
 * CurrentLocationMap composable and the instructions in a padded full-height column, and holds no
 * state of its own.
 */
@Composable
private fun WaterTemperatureScreenContent(
    tempValue: String,
    isError: Boolean,
    latLng: LatLng,
    onOpenMapClick: () -> Unit,
    inputValueChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .padding(16.dp)
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TemperatureInputField(
            value = tempValue,
            isError = isError,
            inputValueChange,
        )

        CurrentLocationMap(
            latLng = latLng,
            onClick = onOpenMapClick,
        )

        MeasureInstructions()
    }
}

@Composable
private fun TemperatureInputField(
    value: String,
    isError: Boolean,
    inputValueChange: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Temperatur", style = MaterialTheme.typography.subtitle2)

        // Starts from the shared text field colors and overrides only the focus indicator, the
        // cursor and the error container color.
        val baseColors = getTextFieldColors()
        val colors = baseColors.copy(
            focusedIndicatorColor = Material3Theme.getTV2ColorScheme().primaryGreen,
            cursorColor = Material3Theme.getTV2ColorScheme().primaryGreen,
            errorContainerColor = Material3Theme.getTV2ColorScheme().background,
        )

        // Every edit is forwarded unfiltered to the callback, and the field shows whatever value
        // comes back. The Number keyboard type only chooses the keyboard and does not restrict the
        // characters typed.
        TextField(
            value = value,
            onValueChange = inputValueChange,
            modifier = Modifier
                .fillMaxWidth(),
            placeholder = { Text("°C") },
            trailingIcon = {
                if (isError) {
                    // The warning icon appears whenever isError is true, even for an empty field.
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = stringResource(id = R.string.error),
                        tint = Material3Theme.getTV2ColorScheme().semanticsErrorAccent,
                    )
                }
            },
            supportingText = {
                if (isError && value.isNotEmpty()) {
                    // The error text also needs a non-empty value. For example, isError true with
                    // value "" shows the icon but no message.
                    Text(
                        text = stringResource(id = R.string.waterTemp_error_message),
                        modifier = Modifier.padding(start = 16.dp),
                        color = Material3Theme.getTV2ColorScheme().semanticsErrorAccent,
                        style = MaterialTheme.typography.caption,
                    )
                }
            },
            isError = isError,

            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = colors,

        )
    }
}

/**
 * Static block of localized instruction texts, a title and three paragraphs, each padded 8 dp at
 * the top and end.
 */
@Composable
private fun MeasureInstructions() {
    Column(
        modifier = Modifier.Companion
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.waterTemp_intruction_Title),
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
            style = MaterialTheme.typography.h5,
        )
        Text(
            text = stringResource(id = R.string.waterTemp_instruction_paragraph_1),
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
        )
        Text(
            text = stringResource(id = R.string.waterTemp_instruction_paragraph_2),
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
        )
        Text(
            text = stringResource(id = R.string.waterTemp_instruction_paragraph_3),
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 0.dp),
        )
    }
}

/**
 * Preview of the valid state, with "24" and no error, centred on the Denmark bounds.
 */
@Composable
private fun WaterTemperatureScreenContentSuccessPreview() {
    WaterTemperatureScreenContent(
        tempValue = "24",
        isError = false,
        latLng = Constants.Locations.DENMARK_BOUNDS.center,
        onOpenMapClick = {},
        {},
    )
}

/**
 * Preview of the error state. The value "34" is non-empty, so both the warning icon and the error
 * text appear.
 */
@Composable
private fun WaterTemperatureScreenContentErrorPreview() {
    WaterTemperatureScreenContent(
        tempValue = "34",
        isError = true,
        latLng = Constants.Locations.DENMARK_BOUNDS.center,
        onOpenMapClick = {},
        {},
    )
}
