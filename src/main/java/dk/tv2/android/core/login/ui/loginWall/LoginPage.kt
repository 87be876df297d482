/*
 * Renders a login wall screen backed by a view model that is scoped with hiltViewModelScoped.
 * LoginPage reads the view model's state, fires the success callback once the state says the user
 * is logged in, and forwards sign-in and sign-up clicks to the view model together with the
 * hosting Activity. LoginPageContent chooses one of three layouts by device type. Each layout
 * places the graphic above or beside a scrolling column that holds the headline, the bullets, the
 * product icons, the two buttons and the learn-more link. While the state's showLearnMore flag is
 * true, a modal bottom sheet shows a web page; dismissing the sheet is only reported back to the
 * view model.
 */
package dk.tv2.android.core.login.ui.loginWall

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sebaslogen.resaca.hilt.hiltViewModelScoped
import dk.tv2.android.core.common.R as CommonR
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.DeviceType
import dk.tv2.android.core.designsystem.custom.getDeviceType
import dk.tv2.android.core.designsystem.custom.web.TV2WebView
import dk.tv2.android.core.designsystem.custom.web.rememberWebViewState
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.login.R
import dk.tv2.android.core.login.ui.loginWall.graphics.AlternatingIconRows
import dk.tv2.android.core.login.ui.loginWall.graphics.ImageOrbit
import dk.tv2.android.core.login.ui.loginWall.graphics.InfiniteBottomToTopImageAnimation
import dk.tv2.android.core.login.ui.loginWall.graphics.StaticAppIconsRow
import dk.tv2.android.core.login.ui.loginWall.graphics.StaticTripleLandscape
import dk.tv2.android.core.login.ui.loginWall.graphics.ZoomWeatherLandscape

// Collects the page state, reports a successful login, wires the page callbacks,
// shows the learn-more sheet and picks the layout for the device type.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginPage(
    onLoginSuccessful: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LoginPageViewModel = hiltViewModelScoped()
) {
    // The by delegate reads the current value on every access, so any new state the view model
    // emits recomposes this function. Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The context is captured here so that the click lambdas below can look up the hosting
    // Activity when a click happens, not during composition.
    val context = LocalContext.current
    // The result is read on every composition, and LoginPageContent switches to a different layout
    // whenever it changes.
    val deviceType = getDeviceType()

    // The effect is keyed on the boolean, so it restarts only when isLoggedIn changes. The
    // callback therefore runs once per change from false to true, not on every recomposition. If
    // the flag is already true on first composition, it runs immediately. After a change from true
    // to false, the effect restarts but does nothing.
    LaunchedEffect(state.isLoggedIn) {
        if (state.isLoggedIn) {
            onLoginSuccessful.invoke()
        }
    }

    // The sign-in and sign-up lambdas resolve the Activity at click time and cast it, so the view
    // model receives an Activity rather than the raw Context. Learn-more passes a bound method
    // reference with no arguments.
    LoginPageContent(
        headline = state.currentHeadline,
        body = state.currentBody,
        graphic = state.currentGraphic,
        deviceType = deviceType,
        onSignInClick = {
            viewModel.onSignInClick(context.findActivity() as Activity)
        },
        onSignUpClick = {
            viewModel.onSignUpClick(context.findActivity() as Activity)
        },
        onLearnMoreClick = viewModel::onLearnMoreClick,
    )

    // The sheet exists only while this flag is true. Whether it shows or hides depends entirely on
    // the view model changing the flag, not on the sheet's own state.
    if (state.showLearnMore) {
        val sheetModifier = Modifier.systemBarsPadding()
        // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, so
        // the web page is never shown half-height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // With shouldDismissOnBackPress set to true, a back press routes to onDismissRequest just
        // like a swipe down or a tap on the scrim.
        val sheetProperties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = true,
        )
        // The container uses the page background colour, so the sheet matches the login content
        // behind it.
        val sheetBackgroundColor = MaterialTheme.TV2ColorScheme.background
        // onDismissRequest only notifies the view model. The sheet stays in composition until the
        // state's showLearnMore flag becomes false.
        ModalBottomSheet(
            onDismissRequest = { viewModel.onLearnMoreDismiss() },
            modifier = sheetModifier,
            sheetState = sheetState,
            containerColor = sheetBackgroundColor,
            properties = sheetProperties
        ) {
            // learnMoreUrl is a string resource id. stringResource resolves it to the address text
            // before the web view state is created from it.
            TV2WebView(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                state = rememberWebViewState(stringResource(state.learnMoreUrl))
            )
        }
    }
}

/**
 * This function is stateless and receives only plain values and callbacks. That lets the preview
 * functions below drive it directly, without any view model.
 */
@Composable
private fun LoginPageContent(
    headline: LoginHeadline,
    body: LoginBody,
    graphic: LoginGraphic,
    onLearnMoreClick: () -> Unit,
    deviceType: DeviceType,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
) {
    // Landscape on either kind of device shares one side-by-side layout, while portrait is split
    // into separate phone and tablet variants.
    when (deviceType) {
        DeviceType.PhonePortrait,
        -> PhonePortraitLayout(
            graphic = graphic,
            headline = headline,
            body = body,
            onSignInClick = onSignInClick,
            onSignUpClick = onSignUpClick,
            onLearnMoreClick = onLearnMoreClick,
        )

        DeviceType.TabletPortrait,
        -> TabletPortraitLayout(
            graphic = graphic,
            headline = headline,
            body = body,
            onSignInClick = onSignInClick,
            onSignUpClick = onSignUpClick,
            onLearnMoreClick = onLearnMoreClick,
        )

        // Both landscape device types fall through to TabletLandscapeLayout, so phones in
        // landscape get the same half-and-half split as tablets.
        DeviceType.PhoneLandscape,
        DeviceType.TabletLandscape,
        -> TabletLandscapeLayout(
            graphic = graphic,
            headline = headline,
            body = body,
            onSignInClick = onSignInClick,
            onSignUpClick = onSignUpClick,
            onLearnMoreClick = onLearnMoreClick,
        )
    }
}

// Phone portrait layout: the graphic fills the upper half, below it a scrollable column
// holds the headline, the bullet list, the product lineup, the sign-up and sign-in buttons
// and the learn-more link.
@Composable
private fun PhonePortraitLayout(
    graphic: LoginGraphic,
    headline: LoginHeadline,
    body: LoginBody,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // The text column below is not weighted, so the Column measures it first. The graphic is the
    // only weighted child, so its 0.5f weight gives it all the height left over. For example, an
    // 800dp tall screen with 500dp of text leaves 300dp for the graphic. If the text needs the
    // whole height, the graphic gets none and the text scrolls.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize(),
    ) {
        // The modifier chain gives the graphic the weighted height and the full width.
        LoginPageGraphic(
            graphic,
            Modifier
                .weight(0.5f)
                .fillMaxHeight()
                .fillMaxWidth(),
        )

        // Modifier order matters here. The background and padding come after verticalScroll, so
        // they apply to the scrolled content, cover its full height and move with it. Because the
        // padding comes after the background, the 24dp side margins are painted too.
        // CenterVertically only has an effect when the column is taller than its content.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                24.dp,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.TV2ColorScheme.background)
                .padding(
                    horizontal = 24.dp,
                ),
        ) {
            // The Box keeps the headline and bullets left-aligned as one block, while the outer
            // column centres its children horizontally.
            Box {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        16.dp,
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 16dp top padding adds to the 24dp spacing of the outer column, giving
                    // the headline extra room below the graphic.
                    TV2Text(
                        text = stringResource(headline.text),
                        style = TV2TextStyle.Heading(FontSize.Large),
                        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                        modifier = Modifier.padding(
                            top = 16.dp,
                        ),
                    )

                    // Each bullet is a string resource id and gets one row. An empty list leaves
                    // only the headline in this block.
                    body.bullets.forEach { bullet ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                16.dp,
                            ),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The icon is decorative, so it has no content description.
                            // requiredSize fixes it at 16dp even if the row is narrower. Aligning
                            // it with CenterVertically overrides the row's Top alignment for the
                            // icon only.
                            Icon(
                                painter = painterResource(R.drawable.ic_check_basic),
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredSize(
                                        16.dp,
                                    )
                                    .align(Alignment.CenterVertically),
                                tint = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                            )
                            TV2Text(
                                text = stringResource(bullet),
                                style = TV2TextStyle.Body(FontSize.Medium),
                                modifier = Modifier,
                                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                                true,
                            )
                        }
                    }
                }
            }

            // This block shows the four product icons, with the description text 8dp below them.
            Box {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        8.dp,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // ProductLineup fills the width of this column and centres its icons inside
                    // it.
                    ProductLineup()
                    // The fully qualified R here is the same login module class that is imported
                    // as R.
                    TV2Text(
                        text = stringResource(dk.tv2.android.core.login.R.string.login_page_login_use_description),
                        style = TV2TextStyle.Body(FontSize.Small),
                        color = MaterialTheme.TV2ColorScheme.neutral700,
                    )
                }
            }

            // The sign-up button is placed first, so in a left-to-right layout it sits to the left
            // of sign-in, with 16dp between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                SignUpButton(onSignUpClick)
                SignInButton(onSignInClick)
            }

            // The bottom safe-content inset is applied inside the scrolled content. It adds space
            // after the link at the end of the scroll instead of shrinking the visible area, so
            // the link can be scrolled clear of the bottom system bar.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Bottom)),
            ) {
                // The link sits in its own Box so it can be centred and padded separately from the
                // buttons.
                LearnMoreLink(onLearnMoreClick)
            }
        }
    }
}

/**
 * Used for both phone and tablet landscape: the graphic takes the start half and the text column
 * scrolls in the other half.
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
    // CenterVertically centres the graphic and the column on the cross axis whenever either is
    // shorter than the row.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The graphic is measured first with the row's full constraints, so the 0.5f fraction is
        // half of the whole width. For example, a 1200dp wide row gives the graphic 600dp.
        LoginPageGraphic(
            graphic = graphic,
            modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(fraction = 0.5f),
        )
        // The Row hands later children only the width left after the graphic, so fillMaxSize here
        // covers the remaining half. Spacing of 24dp with CenterVertically centres the blocks
        // vertically when they fit, and scrolling takes over when they do not.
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
                // End-side safe-content padding keeps the headline and bullets clear of cutouts or
                // system bars on the end edge in landscape. Only the two text blocks get this
                // padding.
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
                    // A plain for loop that gives the same rows as the forEach used in the
                    // portrait layouts.
                    for (bullet in body.bullets) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The check icon is loaded from the common module's resources.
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
            // Aligned with CenterHorizontally inside the column, so the logos and description are
            // centred as a group.
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                // The same end-edge inset as the headline block, so the logos line up with the
                // text above them.
                Column(
                    modifier =
                        Modifier
                            .windowInsetsPadding(WindowInsets.safeContent.only(sides = WindowInsetsSides.End)),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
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

            // Unlike the two text blocks, the button row and the link carry no inset padding.
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                SignUpButton(onSignUpClick)
                SignInButton(onSignInClick)
            }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
            ) {
                // In this layout the link gets no bottom inset; only its own 32dp bottom padding
                // separates it from the edge.
                LearnMoreLink(onLearnMoreClick)
            }
        }
    }
}

/**
 * Portrait layout for tablets. It repeats the phone portrait structure, but applies the bottom
 * inset to the scroll column itself as well as to the learn-more link.
 */
@Composable
private fun TabletPortraitLayout(
    graphic: LoginGraphic,
    headline: LoginHeadline,
    body: LoginBody,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Like the phone layout, the text column is unweighted and measured first, and the weighted
    // graphic takes whatever height is left.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Graphic takes the upper half
        LoginPageGraphic(
            graphic = graphic,
            modifier = Modifier
                .weight(0.5f)
                .fillMaxHeight()
                .fillMaxWidth(),
        )

        // verticalScroll lets the content grow past the lower half on short screens or with large
        // font scales; wrapContentHeight keeps the column at its content size.
        Column(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Bottom))
                .wrapContentHeight()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.TV2ColorScheme.background)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Large headline and bullets
            Box(modifier = Modifier) {
                // The headline and bullets stack with 16dp spacing and stay start-aligned inside
                // the centred Box.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    TV2Text(
                        text = stringResource(headline.text),
                        style = TV2TextStyle.Heading(FontSize.Large),
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                    )

                    // Bullets
                    body.bullets.forEach { bullet ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Check icon
                            Icon(
                                painter = painterResource(CommonR.drawable.ic_check_basic),
                                contentDescription = null,
                                modifier = Modifier
                                    .requiredSize(16.dp)
                                    .align(Alignment.CenterVertically),
                            )

                            // Bullet text
                            TV2Text(
                                text = stringResource(bullet),
                                style = TV2TextStyle.Body(FontSize.Medium),
                                modifier = Modifier,
                                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                                true,
                            )
                        }
                    }
                }
            }

            // Logos
            Box(
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                // Product icons over the description line, spaced 8dp apart and centred.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The same shared product row as in the other layouts.
                    ProductLineup()
                    // The description resolves from the login module's R, as in the landscape
                    // layout.
                    TV2Text(
                        text = stringResource(R.string.login_page_login_use_description),
                        style = TV2TextStyle.Body(FontSize.Small),
                        color = MaterialTheme.TV2ColorScheme.neutral700,
                    )
                }
            }

            // Sign-up and Sign-in buttons
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                // Same order as the other layouts: sign-up first, then sign-in.
                SignUpButton(onSignUpClick)
                SignInButton(onSignInClick)
            }

            // The bottom safe-content inset is read inside the scroll content and applied to the
            // link box below.
            val scrollableBottomPadding = WindowInsets.safeContent
                .only(WindowInsetsSides.Bottom)

            // Learn more link
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .windowInsetsPadding(scrollableBottomPadding),
            ) {
                // The link keeps its own 32dp bottom padding, which comes on top of any inset
                // padding on the Box.
                LearnMoreLink(onLearnMoreClick)
            }
        }
    }
}

/**
 * Unwraps graphicKey from the LoginGraphic and passes the caller's modifier through unchanged, so
 * each layout alone decides the graphic's size.
 */
@Composable
private fun LoginPageGraphic(
    graphic: LoginGraphic,
    modifier: Modifier = Modifier,
) {
    // SetGraphic chooses the composable for the key. The modifier is the only input that graphic
    // composable receives.
    SetGraphic(
        graphic = graphic.graphicKey,
        modifier = modifier,
    )
}

/**
 * Primary-style button with a fixed label. The click lambda is forwarded unchanged, so the caller
 * decides what signing in does.
 */
@Composable
private fun SignInButton(onSignInClick: () -> Unit, modifier: Modifier = Modifier) {
    TV2Button(
        text = "Log ind",
        style = TV2ButtonStyle.Primary,
        size = TV2ButtonSize.Medium,
        modifier = modifier,
        onClick = onSignInClick,
    )
}

/**
 * Secondary-style counterpart to SignInButton, with a fixed label and the click forwarded
 * unchanged.
 */
@Composable
private fun SignUpButton(onSignUpClick: () -> Unit, modifier: Modifier = Modifier) {
    TV2Button(
        text = "Opret login",
        style = TV2ButtonStyle.Secondary,
        size = TV2ButtonSize.Medium,
        modifier = modifier,
        onClick = onSignUpClick,
    )
}

/**
 * A text link rather than a button. Because clickable comes before padding in the chain, the 32dp
 * bottom padding is part of the tap area.
 */
@Composable
private fun LearnMoreLink(
    onLearnMoreClick: () -> Unit,
) {
    // The link text is resolved once per composition and passed as a plain string.
    val text = stringResource(id = R.string.support_link_text)
    TV2Text(
        text = text,
        style = TV2TextStyle.Navigation(FontSize.Small),
        modifier = Modifier
            .clickable(
                onClick = { onLearnMoreClick() },
            )
            .padding(bottom = 32.dp),
        color = MaterialTheme.getTV2ColorScheme().semanticLightLink,
    )
}

/**
 * Four 32dp icons with 16dp gaps, a total of 4×32 + 3×16 = 176dp, centred across the full width
 * that fillMaxWidth gives the row.
 */
@Composable
private fun ProductLineup() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted. Each icon has a content
        // description, so accessibility services can announce it.
        Icon(
            modifier = Modifier.requiredSize(32.dp),
            painter = painterResource(id = dk.tv2.android.core.common.R.drawable.ic_tv2_logo_news),
            contentDescription = "TV2 Nyheder",
            tint = Color.Unspecified,
        )
        Icon(
            modifier = Modifier.requiredSize(32.dp),
            painter = painterResource(id = dk.tv2.android.core.common.R.drawable.ic_tv2_logo_play),
            contentDescription = "TV2 Play",
            tint = Color.Unspecified,
        )
        Icon(
            modifier = Modifier.requiredSize(32.dp),
            painter = painterResource(id = dk.tv2.android.core.common.R.drawable.ic_tv2_logo_sport),
            contentDescription = "TV2 Sport",
            tint = Color.Unspecified,
        )
        Icon(
            modifier = Modifier.requiredSize(32.dp),
            painter = painterResource(id = dk.tv2.android.core.common.R.drawable.ic_tv2_logo_weather_app),
            contentDescription = "TV2 Vejret",
            tint = Color.Unspecified,
        )
    }
}

/**
 * Calls LoginPageContent with the default headline and body, a fixed graphic key and no-op
 * callbacks, so the phone portrait layout can be composed without a view model.
 */
@Composable
private fun LoginPageContentPhonePortraitPreview() {
    LoginPageContent(
        headline = LoginHeadline.DEFAULT,
        body = LoginBody.DEFAULT,
        graphic = LoginGraphic(graphicKey = Graphic.KEY_ART_E),
        onSignInClick = {},
        deviceType = DeviceType.PhonePortrait,
        onSignUpClick = {},
        onLearnMoreClick = {},
    )
}

/**
 * Same fixed inputs as the phone preview, but with the tablet landscape device type, which also
 * shows how phone landscape looks.
 */
@Composable
private fun LoginPageContentTabletLandscapePreview() {
    LoginPageContent(
        headline = LoginHeadline.DEFAULT,
        body = LoginBody.DEFAULT,
        graphic = LoginGraphic(Graphic.KEY_ART_E),
        onSignInClick = {},
        deviceType = DeviceType.TabletLandscape,
        onSignUpClick = {},
        onLearnMoreClick = {},
    )
}

/**
 * Tablet portrait variant. It uses a different graphic key from the other two previews.
 */
@Composable
private fun LoginPageContentTabletPortraitPreview() {
    LoginPageContent(
        headline = LoginHeadline.DEFAULT,
        body = LoginBody.DEFAULT,
        graphic = LoginGraphic(Graphic.KEY_ART_F),
        onSignInClick = {},
        deviceType = DeviceType.TabletPortrait,
        onSignUpClick = {},
        onLearnMoreClick = {},
    )
}

// Shows the composable that renders the given login graphic.
@Composable
private fun SetGraphic(graphic: Graphic, modifier: Modifier = Modifier) = when (graphic) {
    // The when expression is the function body. Each of the six keys selects exactly one
    // composable, and all receive the same modifier.
    Graphic.KEY_ART_A -> StaticTripleLandscape(modifier)
    Graphic.KEY_ART_B -> ZoomWeatherLandscape(modifier)
    Graphic.KEY_ART_C -> InfiniteBottomToTopImageAnimation(modifier)
    Graphic.KEY_ART_D -> AlternatingIconRows(modifier)
    Graphic.KEY_ART_E -> ImageOrbit(modifier)
    Graphic.KEY_ART_F -> StaticAppIconsRow(modifier)
}
