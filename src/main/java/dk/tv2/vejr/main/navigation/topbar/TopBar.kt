/*
 * Draws the top app bar for whichever screen destination is current. TopBar clears a back stack
 * entry whose lifecycle is DESTROYED and passes the rest to getToolBar. getToolBar switches on the
 * destination object and shows a centered-title bar, a left-logo bar or nothing. When a bar's
 * title or buttons depend on screen state, it obtains the Hilt view model scoped to that back
 * stack entry, so bar and screen work with the same instance. With a null entry, those titles fall
 * back to empty or default text, buttons are disabled, and taps do nothing.
 */
package dk.tv2.vejr.main.navigation.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.cloudinary.android.uploadwidget.utils.MediaType
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.designsystem.custom.toolbar.LeftLogoAppToolbar
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.vejr.R
import dk.tv2.vejr.core.response.LocationStorageType
import dk.tv2.vejr.destinations.AddressSearchScreenDestination
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.destinations.CustomLocationScreenDestination
import dk.tv2.vejr.destinations.DayForecastScreenDestination
import dk.tv2.vejr.destinations.EditLocationScreenDestination
import dk.tv2.vejr.destinations.FrontpageScreenDestination
import dk.tv2.vejr.destinations.FullscreenVideoDialogDestination
import dk.tv2.vejr.destinations.InternalWebArticleScreenDestination
import dk.tv2.vejr.destinations.LocationPickerMapDestination
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.destinations.MapScreenDestination
import dk.tv2.vejr.destinations.MapSearchScreenDestination
import dk.tv2.vejr.destinations.MorningNotificationTimePickerDialogDestination
import dk.tv2.vejr.destinations.NewsScreenDestination
import dk.tv2.vejr.destinations.NotificationSettingsScreenDestination
import dk.tv2.vejr.destinations.OnboardingLocationScreenDestination
import dk.tv2.vejr.destinations.OnboardingNotificationScreenDestination
import dk.tv2.vejr.destinations.OnboardingRadarScreenDestination
import dk.tv2.vejr.destinations.PhotoUploadScreenDestination
import dk.tv2.vejr.destinations.TypedDestination
import dk.tv2.vejr.destinations.WaterTemperatureScreenDestination
import dk.tv2.vejr.destinations.WeatherDeveloperModeScreenDestination
import dk.tv2.vejr.destinations.WeatherFeedbackScreenDestination
import dk.tv2.vejr.destinations.WeatherMyPageScreenDestination
import dk.tv2.vejr.destinations.WidgetSearchScreenDestination
import dk.tv2.vejr.frontpage.dayforecast.DayForecastViewModel
import dk.tv2.vejr.locations.customlocation.CustomLocationViewModel
import dk.tv2.vejr.locations.editlocation.EditLocationViewModel
import dk.tv2.vejr.locations.mapsearch.MapSearchViewModel
import dk.tv2.vejr.locations.watertemperature.ui.LocationPickerMapViewModel
import dk.tv2.vejr.locations.watertemperature.ui.WaterTemperatureViewModel
import dk.tv2.vejr.mypage.photoupload.PhotoUploadViewModel
import dk.tv2.vejr.util.extension.shareArticle

/**
 * Called with the current destination and its back stack entry. The entry may already be null, and
 * it is also turned into null once its lifecycle state is DESTROYED.
 */
@Composable
fun TopBar(
    navController: NavHostController,
    destination: TypedDestination<*>,
    navBackStackEntry: NavBackStackEntry?,

    ) {
    // Dropping a destroyed entry here means no branch below asks a finished entry for a view
    // model; those branches then take their null-view-model fallbacks instead.
    destination.getToolBar(
        navController = navController,
        navBackStackEntry = if (navBackStackEntry?.lifecycle?.currentState != Lifecycle.State.DESTROYED) navBackStackEntry else null
    )
}

/**
 * Renders the bar for the receiver destination. A null entry is allowed, and every view-model
 * branch checks for it before calling hiltViewModel.
 */
@Composable
fun TypedDestination<*>.getToolBar(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry?,
) {
    // The context is read once during composition, because the click lambdas for sending media and
    // sharing run later, outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Branches match on destination objects. Empty branches draw nothing. A destination not listed
    // matches no branch and also gets no bar, since this when is a statement with no else.
    when (this@getToolBar) {
        DayForecastScreenDestination -> {
            // Scoped to the entry, so this is the same DayForecastViewModel the screen uses rather
            // than a new one.
            val viewModel = if (navBackStackEntry != null) {
                hiltViewModel<DayForecastViewModel>(navBackStackEntry)
            } else null
            // collectAsState recomposes the bar whenever the state's title changes. Before a title
            // exists, or with no view model, the title is the empty string.
            CenterTitleAppToolBar(
                title = viewModel?.state?.collectAsState()?.value?.title ?: "",
                backNavigation = { navController.navigateUp() },
            )
        }
        FrontpageScreenDestination -> {
            LeftLogoAppToolbar(
                logoResourceId = R.drawable.ic_tv2_logo_weather,
                endView = {
                    Image(
                        painterResource(R.drawable.ic_motor_search), "Søg", modifier = Modifier
                            .size(38.dp)
                            .noRippleClickable {
                                // Tapping the search icon opens location search with the
                                // WEATHER_FORECAST storage type, passed as part of the generated
                                // route.
                                navController.navigate(
                                    LocationSearchScreenDestination(
                                        storageType = LocationStorageType.WEATHER_FORECAST
                                    ).route
                                )
                            },
                        alignment = Alignment.Center
                    )
                },
            )
        }
        WeatherMyPageScreenDestination -> {
            // No TopBar
        }
        // No backNavigation argument is given here, so CenterTitleAppToolBar's own default for it
        // applies.
        NewsScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.tab_news),
            )
        }
        LocationSearchScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.search_activity_title),
                backNavigation = { navController.navigateUp() },
            )
        }
        AddressSearchScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.find_dansk_adresse),
                backNavigation = { navController.navigateUp() },
            )
        }
        CustomLocationScreenDestination -> {
            val viewModel =
                if (navBackStackEntry != null) hiltViewModel<CustomLocationViewModel>(navBackStackEntry) else null

            // The trailing lambda fills the bar's action slot on the right, here a save text.
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.create_new_location),
                backNavigation = { navController.navigateUp() }
            ) {
                Text(text = stringResource(id = R.string.save),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .noRippleClickable {
                            // navigateUp is handed over as a callback, so leaving the screen
                            // happens only when the view model invokes it after saving. With no
                            // view model, the tap does nothing.
                            viewModel?.saveCustomLocation {
                                navController.navigateUp()
                            }
                        },
                    fontFamily = tv2Medium
                )
            }
        }
        MapScreenDestination -> {
            // No navigation bar for map screen!
        }
        OnboardingRadarScreenDestination -> {
            // No topbar for this one
        }
        WaterTemperatureScreenDestination -> {
            val viewModel = if (navBackStackEntry != null) {
                hiltViewModel<WaterTemperatureViewModel>(navBackStackEntry)
            } else null
            // The title is a fixed literal, unlike the other branches, which read string
            // resources.
            CenterTitleAppToolBar(
                title = "Vandtemperatur",
                backNavigation = { navController.navigateUp() }
            ) {
                // Done is clickable only while isValid emits true, and stays disabled when there
                // is no view model. This branch uses clickable with its default indication, not
                // noRippleClickable.
                Text(text = stringResource(id = R.string.done),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable(enabled = viewModel?.isValid?.collectAsState()?.value ?: false,
                            onClick = {
                                viewModel?.onTempSubmit()
                            }),
                    fontFamily = tv2Medium)
            }
        }
        // Same layout as the neighbouring branches, but the action text is passed through the
        // named actions parameter instead of a trailing lambda.
        LocationPickerMapDestination -> {
            val viewModel = if (navBackStackEntry != null) {
                hiltViewModel<LocationPickerMapViewModel>(navBackStackEntry)
            } else null
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.create_new_location),
                backNavigation = { navController.navigateUp() },
                actions = {
                    Text(text = stringResource(id = R.string.done),
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .noRippleClickable {
                                // Only notifies the view model; any navigation after finishing is
                                // left to it.
                                viewModel?.onFinish()
                            },
                        fontFamily = tv2Medium)
                }
            )
        }
        MapSearchScreenDestination -> {
            val viewModel =
                if (navBackStackEntry != null) hiltViewModel<MapSearchViewModel>(navBackStackEntry) else null

            CenterTitleAppToolBar(
                title = stringResource(id = R.string.create_new_location),
                backNavigation = { navController.navigateUp() }
            ) {
                Text(text = stringResource(id = R.string.done),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .noRippleClickable {
                            // As with the picker map, the bar only reports the finish and does not
                            // navigate itself.
                            viewModel?.onFinished()
                        },
                    fontFamily = tv2Medium)
            }
        }
        OnboardingLocationScreenDestination -> {
            // No topbar for this one
        }
        OnboardingNotificationScreenDestination -> {
            // No topbar for this one
        }
        FullscreenVideoDialogDestination -> {
            // No topbar for this one
        }
        WeatherFeedbackScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.my_page_feedback),
                backNavigation = { navController.navigateUp() },
            )
        }
        EditLocationScreenDestination -> {
            val viewModel = if (navBackStackEntry != null) hiltViewModel<EditLocationViewModel>(navBackStackEntry) else null

            CenterTitleAppToolBar(
                title = stringResource(id = R.string.edit_locations),
                backNavigation = {
                    viewModel?.onCompleted()
                    navController.navigateUp()
                },
            )
        }

        PhotoUploadScreenDestination -> {
            val viewModel =
                if (navBackStackEntry != null) hiltViewModel<PhotoUploadViewModel>(navBackStackEntry) else null

            // Without a view model, this is false, so the default upload title is shown.
            val displayProgress = viewModel?.displayProgress?.value ?: false

            // The title depends on the upload state. Progress shown with VIDEO as the second half
            // of the media pair gives sending_video, and with IMAGE gives sending_image. A null or
            // other media type, or no progress at all, gives upload_page_title.
            val title = if (displayProgress) {
                when (viewModel?.mediaToUpload?.value?.second) {
                    MediaType.VIDEO -> R.string.sending_video
                    MediaType.IMAGE -> R.string.sending_image
                    else -> R.string.upload_page_title
                }
            } else {
                R.string.upload_page_title
            }

            CenterTitleAppToolBar(
                title = stringResource(id = title),
                backNavigation = { navController.navigateUp() },
            ) {
                // Sends with the context captured above. The button is enabled only when
                // isSendCriteriaFulfilled returns true, and stays disabled without a view model.
                TextButton(
                    onClick = {
                        if (viewModel != null) {
                            viewModel.sendMedia(context)
                        }
                    },
                    enabled = viewModel?.isSendCriteriaFulfilled() ?: false
                ) {
                    // The font size is set explicitly at 23 sp rather than taken from the button's
                    // default text style.
                    Text(
                        text = stringResource(id = R.string.upload_button_text),
                        style = TextStyle(
                            fontSize = 23.sp,
                            fontFamily = tv2Medium
                        ),
                    )
                }
            }
        }

        WeatherDeveloperModeScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.my_page_developer_title),
                backNavigation = { navController.popBackStack() },
            )
        }

        WidgetSearchScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.lokationer),
                backNavigation = { navController.popBackStack() },
            )
        }

        // Both destinations share the same notifications bar.
        MorningNotificationTimePickerDialogDestination,
        NotificationSettingsScreenDestination -> {
            CenterTitleAppToolBar(
                title = stringResource(id = R.string.notifikationer),
                backNavigation = { navController.popBackStack() },
            )
        }

        InternalWebArticleScreenDestination -> {
            // The pair passed to shareArticle is this fixed literal, not data read from the entry
            // or its arguments.
            val articleTitle = "Regional nyhed" to "url"

            // An empty title leaves only the back action and the share icon.
            CenterTitleAppToolBar(
                title = "",
                backNavigation = { navController.popBackStack() },
                actions = {
                    IconButton(onClick = {
                        context.shareArticle(articleTitle)
                    }) {
                        // The share icon is tinted black and carries "Del" as its content
                        // description.
                        Icon(
                            Icons.Filled.Share,
                            "Del",
                            tint = Color.Black
                        )
                    }
                }
            )
        }

        ArticleScreenDestination -> {
            // No topbar for this one
        }
    }
}
