/*
 * Builds the "my page" screen in Compose. CoreMyPageScreen wraps it in the app theme and a
 * scaffold whose toolbar back and system back both send NavigateToHome to the navigation view
 * model. MyPageScreen gets a CoreMyPageViewModel built from versionName, renders the stateless
 * content from its state, and passes the state's pending one-shot event to an event handler. User
 * actions become Event values sent to viewModel.onEvent. When the view model puts a row-click
 * event back into state, the handler forwards it to navigation, may open a browser link, and then
 * reports the event as handled.
 */
package dk.tv2.android.core.ui.mypage

import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.common.util.AppIdentifier.Companion.getAppInformation
import dk.tv2.android.core.ui.mypage.CoreMyPageSection.Companion.getMyPageSectionList
import dk.tv2.android.core.common.web.safeOpenLinkInBrowser
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.TV2AppTheme
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.toolbar.CenterTitleAppToolBar
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.login.ui.UiModeViewModel
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.mypage.CoreMyPageState.ClickLogInView
import dk.tv2.android.core.ui.mypage.CoreMyPageState.ClickRowItem
import dk.tv2.android.core.ui.mypage.CoreMyPageState.ConfirmNotificationPermissionDialog
import dk.tv2.android.core.ui.mypage.CoreMyPageState.DismissNotificationPermissionDialog
import dk.tv2.android.core.ui.mypage.CoreMyPageState.Event
import dk.tv2.android.core.ui.mypage.CoreMyPageViewModel.Companion.CoreMyPageViewModelFactory
import dk.tv2.android.core.ui.mypage.composables.MyPageSectionItemRow
import dk.tv2.android.core.ui.mypage.composables.CoreMyPageSectionTitle
import dk.tv2.android.core.ui.mypage.notification.CoreNotificationPermissionDialog
import dk.tv2.android.core.ui.navigation.CoreNavigationState
import dk.tv2.android.core.ui.navigation.CoreNavigationViewModel

import kotlinx.collections.immutable.ImmutableList

/**
 * Both view models default to hiltViewModel with the hosting activity as owner, so they are
 * activity-scoped and outlive this composable while the activity lives.
 */
@Composable
fun CoreMyPageScreen(
    appIdentifier: AppIdentifier,
    versionName: String,
    modifier: Modifier = Modifier,
    uiModeViewModel: UiModeViewModel = hiltViewModel(LocalContext.current.findActivity()),
    coreNavigationViewModel: CoreNavigationViewModel = hiltViewModel(LocalContext.current.findActivity()),
) {
    // Collected as state so the theme recomposes whenever the view model emits a new ui mode.
    val uiMode by uiModeViewModel.uiMode.collectAsState()

    // While this screen is composed, system back is intercepted and goes home instead of popping
    // the back stack, the same as the toolbar's back action.
    BackHandler {
       coreNavigationViewModel.onEvent(CoreNavigationState.NavigateToHome)
    }

    TV2AppTheme(appIdentifier, uiMode) {
        Scaffold(
            modifier = modifier,
            topBar = {
                CenterTitleAppToolBar(
                    title = stringResource(R.string.my_page_title),
                    backNavigation = { coreNavigationViewModel.onEvent(CoreNavigationState.NavigateToHome) },
                )
            }
        ) { paddingValues ->
            Surface(color = MaterialTheme.TV2ColorScheme.background) {
                // Only the start, top and end scaffold insets are applied; bottom is forced to
                // zero, so the list runs to the bottom of the scaffold content area.
                Column(
                    modifier = Modifier
                        .padding(
                            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = paddingValues.calculateTopPadding(),
                            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp,
                        )
                        .background(MaterialTheme.TV2ColorScheme.background),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Row clicks reach navigation only after the round trip through
                    // CoreMyPageViewModel, via the event handler below.
                    MyPageScreen(
                        versionName = versionName,
                        onRowClick = {
                            coreNavigationViewModel.onEvent(CoreNavigationState.MyPageRowClick(it))
                        },
                    )
                }
            }
        }
    }
}

/**
 * The creation callback runs only when Hilt creates a new view model for this owner. An existing
 * instance is reused, so a later change of versionName does not reach it.
 */
@Composable
private fun MyPageScreen(
    versionName: String,
    onRowClick: (item: CoreMyPageItem) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CoreMyPageViewModel = hiltViewModel(creationCallback = { factory: CoreMyPageViewModelFactory ->
        factory.create(versionName)
    })
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Content is composed first; the event handler below emits no UI and only runs side effects.
    MyPageScreenContent(state = state, onEvent = viewModel::onEvent)

    state.run {
        MyPageScreenEventHandler(
            event = event,
            onEventHandled = viewModel::onEventHandled,
            onRowClick = onRowClick,
        )
    }
}

/**
 * A null event composes nothing. A non-null event starts a LaunchedEffect keyed on that event, so
 * it runs once per distinct event value, not on every recomposition.
 */
@Composable
private fun MyPageScreenEventHandler(
    event: Event?,
    onEventHandled: (event: Event) -> Unit,
    onRowClick: (item: CoreMyPageItem) -> Unit
) {
    event?.run {
        val context = LocalContext.current
        // An AppCompatActivity is needed here because the browser link is opened from the
        // activity.
        val activity: AppCompatActivity = context.findActivity()
        LaunchedEffect(event) {
            // Declared without a value; only the link branch assigns it, exactly once.
            val url: String

            // The dialog and log-in events cause no side effect in this handler, but they still
            // fall through to onEventHandled.
            when (event) {
                ConfirmNotificationPermissionDialog -> {
                    /* no-op */
                }

                DismissNotificationPermissionDialog -> {
                    /* no-op */
                }

                is ClickLogInView -> { /* no-op */ }

                is ClickRowItem -> {
                    // Every clicked row is forwarded to navigation before any item-specific
                    // action, including the two link items.
                    onRowClick(event.item)
                    when (event.item) {
                        CoreMyPageItem.PrivacyPolicy,
                        CoreMyPageItem.CustomerService -> {
                            // If the item has no URL resource id, the link falls back to an empty
                            // string instead of failing.
                            val stringResId = event.item.urlResId
                            url = stringResId?.let {  context.getString(it) } ?: ""
                            // The exit-link analytics event is posted only through the onOpenLink
                            // callback, and only when Analytics.shared is non-null.
                            activity.safeOpenLinkInBrowser(link = url, onOpenLink = {
                                Analytics.shared?.post(event = Analytic.exitLinkEvent, value = url)
                            })
                        }

                        // The remaining items have no in-screen action here; their only effect is
                        // the navigation call made above.
                        CoreMyPageItem.DarkMode,
                        CoreMyPageItem.Developer,
                        CoreMyPageItem.Feedback,
                        CoreMyPageItem.LatestNews,
                        CoreMyPageItem.LocalNews,
                        CoreMyPageItem.Location,
                        CoreMyPageItem.Notification,
                        CoreMyPageItem.OneTrust,
                        CoreMyPageItem.Photo,
                        CoreMyPageItem.WaterTemperature -> {
                            /* no-op */
                        }
                    }
                }
            }
            // this@run is the non-null event taken by event?.run, so the view model is told which
            // event to clear from its state.
            onEventHandled(this@run)
        }
    }
}


/**
 * Stateless: it renders only what is in state and reports actions through onEvent, which lets the
 * preview drive it with a hand-built state.
 */
@Composable
private fun MyPageScreenContent(
    state: CoreMyPageState,
    onEvent: (event: Event) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Applied as contentPadding, so the 12 dp sides are inside the scrolling area rather than
    // around the list.
    val values = PaddingValues(horizontal = 12.dp)
    // The caller's modifier is chained after fillMaxSize and the background, so it can add to the
    // defaults but not come before them.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.TV2ColorScheme.elevationsBackground)
            .then(modifier),
        contentPadding = values,
    ) {
        myPageSectionView(
            sections = state.sections,
            appIdentifier = state.appIdentifier,
            onRowClick = { item ->
                onEvent(ClickRowItem(item))
            }
        )

        // The click captures the composition's context and sends it inside the ClickLogInView
        // event.
        item {
            MyPageLogInView(
                isLoggedIn = state.isLoggedIn,
                onClick = { onEvent(ClickLogInView(context = context)) },
                modifier = Modifier
                    .animateItem()
                    .padding(top = 32.dp),
            )
        }

        item {
            MyPageFooterView(
                isLoggedIn = state.isLoggedIn,
                user = state.email,
                modifier = Modifier
                    .animateItem()
                    .padding(vertical = 12.dp),
                appText = state.appVersion,
                deviceText = state.traceId,
            )
        }
    }
    // The dialog sits outside the LazyColumn, and its visibility depends only on the state flag.
    // Confirm and dismiss just emit events for the view model to handle.
    CoreNotificationPermissionDialog(
        isShown = state.isNotificationPermissionDialogShown,
        onConfirm = { onEvent(ConfirmNotificationPermissionDialog) },
        onDismiss = { onEvent(DismissNotificationPermissionDialog) }
    )
}

/**
 * Each section adds one title item plus one item per row. A section with 3 rows therefore adds 4
 * lazy items. No keys are given, so item identity is by position.
 */
private fun LazyListScope.myPageSectionView(
    sections: ImmutableList<CoreMyPageSection>,
    appIdentifier: AppIdentifier,
    onRowClick: (item: CoreMyPageItem) -> Unit
) {
    sections.forEach { section ->
        item {
            CoreMyPageSectionTitle(
                textResId = section.titleResId,
                modifier = Modifier
                    .animateItem()
                    .padding(start = 16.dp, end = 12.dp)
                    .padding(top = 24.dp, bottom = 8.dp),
            )
        }
        items(section.items.size) { index ->
            MyPageSectionItemRow(
                item = section.items[index],
                appIdentifier = appIdentifier,
                onClick = onRowClick,
                modifier = Modifier
                    .animateItem()
                    .padding(top = 4.dp),
            )
        }
    }
}

/**
 * The circular button appears only when logged out, so a logged-in user sees only the text.
 */
@Composable
private fun MyPageLogInView(isLoggedIn: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MyPageLogInIconButton(
            isShown = isLoggedIn.not(),
            onClick = onClick,
            modifier = Modifier.padding(end = 12.dp),
        )
        MyPageLogInText(isLoggedIn = isLoggedIn, onClick = onClick)
    }
}


/**
 * Logged in shows the log-out text in Small; logged out shows the log-in text in Medium.
 */
@Composable
private fun MyPageLogInText(isLoggedIn: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val text: String
    val textStyle: TV2TextStyle.Marker
    when (isLoggedIn) {
        true -> {
            text = stringResource(R.string.my_page_login_button_log_out_text)
            textStyle = TV2TextStyle.Marker(fontSize = FontSize.Small)
        }

        false -> {
            text = stringResource(R.string.my_page_login_button_log_in_text)
            textStyle = TV2TextStyle.Marker(fontSize = FontSize.Medium)
        }
    }
    // The text is clickable too and calls the same onClick as the icon button.
    TV2Text(
        text = text,
        style = textStyle,
        modifier = Modifier.then(modifier).noRippleClickable { onClick() },
        color = MaterialTheme.TV2ColorScheme.neutral700,
    )
}

/**
 * When hidden, it returns before emitting anything, so the Row holds only the text and the end
 * padding is not applied.
 */
@Composable
private fun MyPageLogInIconButton(isShown: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    if (isShown.not()) {
        return
    }
    Box(
        modifier = Modifier
            .then(modifier)
    ) {
        // The content lambda is empty, so the button draws only its background. Because clip comes
        // before background, that background is a 40 dp circle.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .clip(CircleShape)
                .size(40.dp)
                .background(MaterialTheme.TV2ColorScheme.neutral300),
        ) {
        }
    }
}

/**
 * Example: logged in with a non-blank email gives 12 dp from spacedBy plus 12 dp of top padding,
 * so 24 dp between the email and the version, then 12 dp to the trace id. A null or blank
 * deviceText emits nothing.
 */
@Composable
private fun MyPageFooterView(
    isLoggedIn: Boolean,
    user: String,
    appText: String,
    modifier: Modifier = Modifier,
    deviceText: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MyPageFooterUserText(
            isShown = isLoggedIn,
            text = user,
        )
        MyPageFooterText(
            text = appText,
            modifier = Modifier.padding(top = 12.dp),
        )
        MyPageFooterText(
            text = deviceText,
        )
    }
}

@Composable
private fun MyPageFooterUserText(isShown: Boolean, text: String, modifier: Modifier = Modifier) {
    // Both conditions must hold: the text must be non-blank and isShown must be true. A blank
    // email is never shown, even when logged in.
    if (text.isBlank()) {
        return
    }
    if (isShown) {
        TV2Text(
            text = text,
            style = TV2TextStyle.Marker(fontSize = FontSize.SmallX),
            modifier = modifier,
            color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
        )
    }
}

@Composable
private fun MyPageFooterText(text: String?, modifier: Modifier = Modifier) {
    // isNullOrBlank also smart-casts text to a non-null String for TV2Text.
    if (text.isNullOrBlank()) {
        return
    }
    TV2Text(
        text = text,
        style = TV2TextStyle.Body(fontSize = FontSize.SmallX),
        modifier = modifier,
        color = MaterialTheme.TV2ColorScheme.neutral500,
    )
}

/**
 * Builds CoreMyPageState directly from each preview parameter, using the identifier's
 * getAppInformation and getMyPageSectionList so the sections match the login flag. Events are
 * ignored.
 */
@Composable
@UiModeNoSystemPreviews
private fun MyPagePreview(
    @PreviewParameter(MyPagePreview::class)
    state: MyPagePreviewState,
) {
    TV2AppTheme(state.appIdentifier) {
        MyPageScreenContent(
            state = CoreMyPageState(
                appIdentifier = state.appIdentifier,
                appVersion = state.appIdentifier.getAppInformation(
                    versionName = "2024.11-2",
                ),
                isLoggedIn = state.isLoggedIn,
                sections = state.appIdentifier.getMyPageSectionList(
                    isLoggedIn = state.isLoggedIn,
                ),
                email = "preview.user@mail.example",
                traceId = "9159d5d4-0e40-4f3b-88b8-c0e460e19769",
            ),
            onEvent = { },
        )
    }
}
