/*
 * Renders a full-screen login wall in Jetpack Compose. LoginPage reads state from a
 * LoginPageStateHandler's state flow, paints a background, and hands a screen-size-specific layout
 * its graphic and texts. LoginPageScaffold picks one of three layouts from state.screenSize.
 * Button clicks flow back out through the controller's methods, each tagged with the caller's
 * LoginContinueSource except learn-more and back. TabletLandscapeLayout splits the screen into a
 * graphic half and a scrollable column holding the headline, check-marked bullets, product lineup,
 * sign-up and sign-in buttons, and a learn-more link.
 */
package dk.tv2.android.core.login.ui.loginWall

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.login.R

/**
 * Entry point for the login wall. The defaults describe a subscription login. The same
 * loginContinueSource is passed to the sign-in, sign-up and login-succeeded callbacks, so the
 * controller can tell which flow opened the page.
 */
@Composable
fun LoginPage(
    controller: LoginPageStateHandler,
    showBackButton: Boolean = false,
    headline: LoginHeadline = LoginHeadline.LogIn,
    body: LoginBody = LoginBody.Subscription,
    loginContinueSource: LoginContinueSource = LoginContinueSource.Subscription,
) {
    // An empty handler swallows the system back gesture, so back does nothing here. The only way
    // out is the optional BackButton, which goes through controller.onBackPressed. Removing this
    // would let system back pop the screen without the controller knowing.
    BackHandler {}
    val context = LocalContext.current
    // collectAsState with no initial value subscribes to the controller's StateFlow. Each new
    // state value recomposes the page with the new background, graphic and screen size.
    val state = controller.state.collectAsState().value
    // Sets neutral0 as the default content color for descendants that do not set their own color
    // or tint.
    CompositionLocalProvider(
        LocalContentColor provides MaterialTheme.TV2ColorScheme.neutral0,
    ) {
        Box(
            modifier =
                Modifier
                    .semantics {
                        // Exposes the testTag strings below, such as "login_view_container", as
                        // view resource ids. This lets UI Automator style tests find them outside
                        // Compose.
                        testTagsAsResourceId = true
                    }.fillMaxSize()
                    .background(brush = Brush.verticalGradient(listOf(Color.Black, Color.Transparent)))
                    .testTag("login_view_container"),
        ) {
            // Drawn first, so every later child of this Box is layered above the background image.
            // The gradient from the modifier sits underneath the image. Image-load success is
            // ignored.
            LoginWallBackground(
                backgroundState = state.loginWallBackground,
                modifier = Modifier.fillMaxSize(),
                onImageLoadSucceeded = {},
            )

            // Combines safe-content insets, applied both as plain padding and as inset padding,
            // with system-bar padding. This keeps the layouts clear of bars, cutouts and the IME
            // area.
            Box(
                modifier =
                    Modifier
                        .padding(WindowInsets.safeContent.asPaddingValues())
                        .windowInsetsPadding(WindowInsets.safeContent)
                        .fillMaxSize()
                        .systemBarsPadding()
                        .testTag("login_inner_container"),
            ) {
                LoginPageScaffold(
                    screenSize = state.screenSize,
                    graphic = state.loginPageGraphic,
                    headline = headline,
                    body = body,
                    onSignInClick = {
                        controller.onSignInClick(loginContinueSource)
                    },
                    onSignUpClick = {
                        controller.onSignUpClick(loginContinueSource)
                    },
                    onLearnMoreClick = { controller.onLearnMoreClick(context) },
                    didCompleteLoginResult = { result ->
                        if (result is OnDidCompleteLoginResult.Successful) {
                            // Only a Successful completion reaches the controller. Any other
                            // OnDidCompleteLoginResult is dropped without a call.
                            controller.onLoginSucceeded(loginContinueSource)
                        }
                    },
                )
            }
            // Declared after the inner container, so in the outer Box the button draws on top of
            // the layout. Top safe-content insets keep it below the status bar or cutout.
            if (showBackButton) {
                Row(
                    modifier =
                        Modifier
                            .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Top))
                            .padding(start = 16.dp),
                ) {
                    BackButton { controller.onBackPressed() }
                }
            }
        }
    }
}

/**
 * Chooses the layout for the given ScreenSize and passes the callbacks through unchanged.
 */
@Composable
internal fun LoginPageScaffold(
    screenSize: ScreenSize,
    graphic: LoginGraphic,
    headline: LoginHeadline,
    body: LoginBody,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
    didCompleteLoginResult: (OnDidCompleteLoginResult) -> Unit,
) {
    when (screenSize) {
        ScreenSize.MOBILE ->
            MobileLayout(
                graphic = graphic,
                headline = headline,
                body = body,
                onSignInClick = onSignInClick,
                onSignUpClick = onSignUpClick,
                onLearnMoreClick = onLearnMoreClick,
                didCompleteLoginResult = didCompleteLoginResult,
            )

        // The tablet layouts take no didCompleteLoginResult parameter. The completion callback is
        // wired only in the MOBILE branch.
        ScreenSize.TABLET_PORTRAIT ->
            TabletPortraitLayout(
                graphic = graphic,
                headline = headline,
                body = body,
                onSignInClick = onSignInClick,
                onSignUpClick = onSignUpClick,
                onLearnMoreClick = onLearnMoreClick,
            )

        ScreenSize.TABLET_LANDSCAPE ->
            TabletLandscapeLayout(
                graphic = graphic,
                headline = headline,
                body = body,
                onSignInClick = onSignInClick,
                onSignUpClick = onSignUpClick,
                onLearnMoreClick = onLearnMoreClick,
            )
    }
}

/**
 * Landscape tablet layout. The graphic fills the left half at full height, and the right side
 * holds the text and actions, vertically centered.
 */
@Composable
private fun TabletLandscapeLayout(
    graphic: LoginGraphic,
    headline: LoginHeadline,
    body: LoginBody,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxWidth(0.5f) takes half of the Row's width. Because Row measures children in order
        // against the remaining space, the following Column's fillMaxSize(1f) fills the other
        // half.
        LoginPageGraphic(
            graphic = graphic,
            modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction = 0.5f),
        )
        // The scroll lets the content overflow on short screens. When it fits, spacedBy with
        // CenterVertically places 24dp between the four groups and centers them as a block. The
        // background and horizontal padding are applied inside the scroll, so they move with the
        // content.
        Column(
            modifier =
                Modifier
                    .fillMaxSize(fraction = 1f)
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.TV2ColorScheme.background)
                    .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(space = 24.dp, alignment = Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box {
                Column(
                    modifier =
                        Modifier
                            .windowInsetsPadding(WindowInsets.safeContent.only(sides = WindowInsetsSides.End)),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    TV2Text(
                        text = stringResource(id = headline.text),
                        style = TV2TextStyle.Heading(fontSize = FontSize.Large),
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    )
                    // One row per string resource id in body.bullets. An empty list leaves just
                    // the headline in this group.
                    for (bullet in body.bullets) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Purely decorative, so it has no content description. requiredSize
                            // forces 16dp whatever the Row allows, and align(CenterVertically)
                            // overrides the Row's Top alignment for the icon only.
                            Icon(
                                painter = painterResource(id = dk.tv2.android.core.common.R.drawable.ic_check_basic),
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredSize(size = 16.dp)
                                    .align(Alignment.CenterVertically),
                                tint = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                            )
                            TV2Text(
                                text = stringResource(id = bullet),
                                style = TV2TextStyle.Body(fontSize = FontSize.Medium),
                                modifier = Modifier,
                                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                                true,
                            )
                        }
                    }
                }
            }
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Column(
                    modifier =
                        Modifier
                            .windowInsetsPadding(WindowInsets.safeContent.only(sides = WindowInsetsSides.End)),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The product lineup sits above the small description text, with 8dp between
                    // them.
                    ProductLineup()
                    TV2Text(
                        text = stringResource(id = R.string.login_page_login_use_description),
                        style = TV2TextStyle.Body(
                            fontSize = FontSize.Small,
                        ),
                        color = MaterialTheme.TV2ColorScheme.neutral700,
                    )
                }
            }

            // Sign-up comes before sign-in in reading order, 16dp apart, and both are top-aligned.
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                SignUpButton(onClick = onSignUpClick)
                SignInButton(onClick = onSignInClick)
            }
            // The learn-more link is centered on its own line below the buttons. It calls
            // onLearnMoreClick, which LoginPage routes to controller.onLearnMoreClick with the
            // current context.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            ) {
                LearnMoreLink(onLearnMoreClick)
            }
        }
    }
}
