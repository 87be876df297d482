/*
 * Builds the weather app's root Compose UI. When the login use case reports a logged-in user, it
 * shows a scaffold with a top bar, a bottom navigation bar and a destinations nav host; otherwise
 * it shows the login page. The main view model's state chooses the start route, and the view
 * model's one-off events are turned by a remembered handler into navigation, browser, share-sheet
 * or login calls. The bottom bar's visibility is decided per destination. Bugsnag breadcrumbs
 * record each change of back stack entry and of the onboarding flag.
 */
package dk.tv2.vejr.main

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.BottomNavigationDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.bugsnag.android.Bugsnag
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.utils.destination
import dk.tv2.android.core.common.flow.observeWithLifecycle
import dk.tv2.android.core.common.sharesheet.launchTextShareSheet
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.common.web.safeOpenLinkInBrowser
import dk.tv2.android.core.designsystem.TV2WeatherTheme
import dk.tv2.android.core.login.domain.usecase.LoginUseCase
import dk.tv2.android.core.login.ui.consent.ConsentsScreen
import dk.tv2.android.core.login.ui.loginWall.LoginPage
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationBar
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationItem
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationType
import dk.tv2.android.core.ui.bottomnavigation.CoreBottomNavigationViewModel
import dk.tv2.android.core.ui.bottomnavigation.height
import dk.tv2.vejr.NavGraphs
import dk.tv2.vejr.destinations.ArticleScreenDestination
import dk.tv2.vejr.destinations.FrontpageScreenDestination
import dk.tv2.vejr.destinations.FullscreenVideoDialogDestination
import dk.tv2.vejr.destinations.LocationSearchScreenDestination
import dk.tv2.vejr.destinations.MapScreenDestination
import dk.tv2.vejr.destinations.NewsScreenDestination
import dk.tv2.vejr.destinations.OnboardingLocationScreenDestination
import dk.tv2.vejr.destinations.OnboardingNotificationScreenDestination
import dk.tv2.vejr.destinations.OnboardingRadarScreenDestination
import dk.tv2.vejr.destinations.TypedDestination
import dk.tv2.vejr.destinations.WeatherMyPageScreenDestination
import dk.tv2.vejr.destinations.WidgetSearchScreenDestination
import dk.tv2.vejr.main.navigation.topbar.TopBar
import dk.tv2.vejr.util.extension.activityViewModel
import dk.tv2.vejr.util.extension.findActivity

/**
 * onLoginSuccessful goes both to the login page and to the dispose effect in the logged-out
 * branch, so it can be called from either place.
 */
@Composable
fun WeatherApp(
    loginUseCase: LoginUseCase,
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel = activityViewModel(),
    bottomNavigationViewModel: CoreBottomNavigationViewModel = activityViewModel(),
    onLoginSuccessful: () -> Unit,
) {
    val context = LocalContext.current
    // The activity is captured for the event handler, which needs it for the browser, the share
    // sheet and the register and login requests.
    val activity = context.findActivity()

    val navHostController = rememberNavController()
    // Reading .value here recomposes WeatherApp on every back stack change, so TrackingEffect
    // receives each new entry.
    val currentNavBackStackEntry = navHostController.currentBackStackEntryAsState().value

    val state by mainViewModel.state.collectAsState()

    val isLoggedIn = loginUseCase.isLoggedIn.collectAsState()

    // isOnboardingEnabled is nullable, and only true selects the onboarding screen. Null and false
    // both fall back to the root graph's start route.
    val startRoute = if (state.isOnboardingEnabled == true) {
        OnboardingNotificationScreenDestination
    } else {
        NavGraphs.root.startRoute
    }

    TV2WeatherTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent,
        ) {
            // The nav host and its controller's graph exist only in the logged-in branch. Events
            // that navigate therefore check isLoggedIn before calling navigate.
            if (isLoggedIn.value) {
                WeatherScaffold(
                    startRoute = startRoute,
                    navController = navHostController,
                    topBar = { dest, backStackEntry ->
                        TopBar(
                            navHostController,
                            dest,
                            backStackEntry,
                        )
                    },
                    bottomBar = { destination ->
                        val shouldShowBottomNavigationBar =
                            shouldShowBottomNavigationBar(destination, state.isOnboardingEnabled == true)
                        if (shouldShowBottomNavigationBar) {
                            // Keyed on the controller, so the bar gets the same click lambda
                            // across recompositions and only a new controller rebuilds it.
                            val onItemClick = remember(navHostController) {
                                { item: CoreBottomNavigationItem ->
                                    val route = when (item.type) {
                                        // Each known tab type maps to one screen's route, and any
                                        // other type falls back to the front page.
                                        CoreBottomNavigationType.WEATHER_HOME -> FrontpageScreenDestination.route
                                        CoreBottomNavigationType.WEATHER_RADAR -> MapScreenDestination.route
                                        CoreBottomNavigationType.WEATHER_NEWS -> NewsScreenDestination.route
                                        CoreBottomNavigationType.WEATHER_MY_PAGE -> WeatherMyPageScreenDestination.route
                                        else -> FrontpageScreenDestination.route
                                    }
                                    // Popping to the root with saveState and restoreState keeps
                                    // one saved back stack per tab and brings it back when the tab
                                    // is chosen again. launchSingleTop stops a repeated tap from
                                    // stacking a second copy of the same screen.
                                    navHostController.navigate(route) {
                                        popUpTo(NavGraphs.root.route) {
                                            saveState = true
                                        }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                }
                            }
                            // A new start route takes the nav host back to its start (the first
                            // tab), so the bar is made anew with it and shows again a tab that was
                            // selected before (a deep link's during the first start's onboarding).
                            key(startRoute) {
                                CoreBottomNavigationBar(
                                    appIdentifier = AppIdentifier.WEATHER,
                                    onItemClick = onItemClick,
                                    modifier = Modifier
                                        .windowInsetsPadding(WindowInsets.navigationBars)
                                        .height(BottomNavigationDefaults.height),
                                )
                            }
                        }
                    },
                    content = { paddingValues ->
                        DestinationsNavHost(
                            navGraph = dk.tv2.vejr.NavGraphs.root,
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            startRoute = startRoute,
                            navController = navHostController,
                        )
                        ConsentsScreen()
                    },
                )
            } else {
                // While logged out, only the login page is shown. The nav host is not composed, so
                // navigation events are ignored here.
                LoginPage(onLoginSuccessful)
                // The page leaves as soon as LoginUseCase reports the login, before its own success
                // effect can run, so the login is reported as it leaves.
                DisposableEffect(Unit) { onDispose { if (loginUseCase.isLoggedIn.value) onLoginSuccessful() } }
            }
        }
    }

    // The key is the State object isLoggedIn, not its value, so the handler is not rebuilt when
    // login changes. It reads isLoggedIn.value at the moment each event arrives.
    val onEvent: (MainEvent) -> Unit = remember(
        isLoggedIn,
        navHostController,
        bottomNavigationViewModel,
        activity,
        mainViewModel
    ) {
        { event: MainEvent ->
            when (event) {
                is MainEvent.OnShowArticle -> if (isLoggedIn.value) {
                    // An article is opened only while logged in. When logged out, the event is
                    // dropped rather than queued.
                    navHostController.navigate(
                        ArticleScreenDestination(
                            navArgs = ArticleScreenDestination.NavArgs(
                                articleId = event.id,
                                navigationSource = event.navigationSource,
                                contentType = event.contentType,
                            ),
                        ).route,
                    )
                }

                // The front page and the map are requested as bottom-bar item selections through
                // bottomNavigationViewModel. They do not navigate through navHostController
                // directly.
                MainEvent.OnShowFrontPage -> bottomNavigationViewModel.onItemClick(
                    CoreBottomNavigationType.getItem(
                        CoreBottomNavigationType.WEATHER_HOME
                    )
                )

                is MainEvent.OnShowMap -> bottomNavigationViewModel.onItemClick(
                    CoreBottomNavigationType.getItem(
                        CoreBottomNavigationType.WEATHER_RADAR
                    )
                )

                is MainEvent.OnShowFullscreenVideo -> navHostController.navigate(
                    FullscreenVideoDialogDestination(
                        event.video,
                    ).route,
                )

                is MainEvent.OnShowWidgetSearch -> if (isLoggedIn.value) {
                    // Like articles, widget search is opened only while logged in, with the widget
                    // id passed as a nav argument.
                    navHostController.navigate(
                        WidgetSearchScreenDestination(
                            navArgs = WidgetSearchScreenDestination.NavArgs(
                                appWidgetId = event.appWidgetId,
                            ),
                        ).route,
                    )
                }

                is MainEvent.OnOpenExternalLink -> activity.safeOpenLinkInBrowser(event.url)

                is MainEvent.OnNavigateBack -> navHostController.navigateUp()

                is MainEvent.OnOpenShareSheet -> activity.launchTextShareSheet(event.sheet)

                // Register and login are handed to the view model together with the activity, and
                // no navigation happens here.
                MainEvent.OnRegister -> mainViewModel.onRegisterRequested(activity)

                MainEvent.OnLogin -> mainViewModel.onLoginRequested(activity)
            }
        }
    }

    // The handler must be built before this call, because every collected event is passed to it.
    mainViewModel.event.observeWithLifecycle(block = onEvent)

    // Tracking runs in both the logged-in and logged-out states, since it sits outside the login
    // branch.
    TrackingEffect(currentNavBackStackEntry, state.isOnboardingEnabled)
}

@Composable
private fun TrackingEffect(
    currentDestination: NavBackStackEntry?,
    shouldShowOnboarding: Boolean?,
) {
    // Runs again on each new back stack entry. The destination's class name has its "Destination"
    // suffix removed, so MapScreenDestination is logged as "MapScreen", and a null entry is logged
    // as "null".
    LaunchedEffect(currentDestination) {
        val currentDestinationNoArgs =
            currentDestination?.destination()?.javaClass?.simpleName?.removeSuffix("Destination")

        Bugsnag.leaveBreadcrumb("Current destination is $currentDestinationNoArgs")
    }
    // The raw nullable flag is logged, so an unknown state shows as "Should show onboarding:
    // null".
    LaunchedEffect(shouldShowOnboarding) {
        Bugsnag.leaveBreadcrumb("Should show onboarding: $shouldShowOnboarding")
    }
}

private fun shouldShowBottomNavigationBar(
    destination: TypedDestination<*>,
    isOnboardingEnabled: Boolean,
): Boolean {
    // The onboarding screens, the fullscreen video dialog and widget search never show the bar.
    // Location search shows it only when onboarding is off; for example, with isOnboardingEnabled
    // true it returns false. Every other destination shows the bar.
    return when (destination) {
        OnboardingRadarScreenDestination,
        OnboardingLocationScreenDestination,
        OnboardingNotificationScreenDestination,
        FullscreenVideoDialogDestination,
        WidgetSearchScreenDestination -> false

        LocationSearchScreenDestination -> !isOnboardingEnabled

        else -> true
    }
}
