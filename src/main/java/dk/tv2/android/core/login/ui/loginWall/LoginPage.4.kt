/*
 * Shows a login wall page that picks one of four layouts from two flags, whether the device is a
 * tablet and whether it is in landscape. Each layout gets the same graphic, headline, body and
 * sign-in, sign-up and learn-more callbacks, all read from the page's ui state. The tablet
 * portrait layout stacks a weighted graphic above a scrolling column. That column holds the
 * headline, check-marked bullets, a row of product names with a usage note, the sign-up and
 * sign-in buttons and a learn-more link. The ui state is only read here, and clicks flow back
 * through its lambdas via small private wrappers around design-system buttons and links.
 */
package dk.tv2.android.core.login.ui.loginWall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R as CommonR
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.login.R

/**
 * The default arguments call isTablet() and isCurrentOrientationLandscape() during composition
 * whenever the caller leaves them out, so passing both flags explicitly fixes which layout is
 * shown regardless of the device.
 */
@Composable
fun LoginPage(
    modifier: Modifier = Modifier,
    uiState: LoginWallPageUiState,
    isTablet: Boolean = isTablet(),
    isLandscape: Boolean = isCurrentOrientationLandscape(),
) {
    // The page does not scroll as a whole: the layouts' weighted graphics and their own scrolling
    // columns need a bounded height.
    Box(
        modifier = modifier
            .fillMaxSize(),
    ) {
        // The tablet flag is checked first and orientation second, so each of the four flag
        // combinations maps to one layout; for example isTablet = false and isLandscape = true
        // skips this branch, matches the else-if and shows the handset landscape layout.
        if (isTablet) {
            if (isLandscape) {
                TabletLandscapeLayout(
                    graphic = uiState.graphic,
                    headline = uiState.headline,
                    body = uiState.body,
                    onSignInClick = uiState.onSignInClick,
                    onSignUpClick = uiState.onSignUpClick,
                    onLearnMoreClick = uiState.onLearnMoreClick,
                )
            } else {
                // Portrait tablets get the layout defined below; the other three layouts receive
                // the same six values from the ui state.
                TabletPortraitLayout(
                    graphic = uiState.graphic,
                    headline = uiState.headline,
                    body = uiState.body,
                    onSignInClick = uiState.onSignInClick,
                    onSignUpClick = uiState.onSignUpClick,
                    onLearnMoreClick = uiState.onLearnMoreClick,
                )
            }
        } else if (isLandscape) {
            HandsetLandscapeLayout(
                graphic = uiState.graphic,
                headline = uiState.headline,
                body = uiState.body,
                onSignInClick = uiState.onSignInClick,
                onSignUpClick = uiState.onSignUpClick,
                onLearnMoreClick = uiState.onLearnMoreClick,
            )
        } else {
            HandsetPortraitLayout(
                graphic = uiState.graphic,
                headline = uiState.headline,
                body = uiState.body,
                onSignInClick = uiState.onSignInClick,
                onSignUpClick = uiState.onSignUpClick,
                onLearnMoreClick = uiState.onLearnMoreClick,
            )
        }
    }
}

@Composable
private fun TabletPortraitLayout(
    graphic: LoginGraphic,
    headline: LoginHeadline,
    body: LoginBody,
    onSignInClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onLearnMoreClick: () -> Unit,
) {
    // Column measures unweighted children first, so the lower content column takes its own height,
    // at most the screen, and the graphic, as the only weighted child, receives the height that is
    // left over.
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
                // Headline and bullets share 16 dp vertical spacing and start alignment, so
                // bullets line up under the headline's left edge even though the outer column
                // centres this Box as a whole.
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // headline.text and each bullet are string resource ids, resolved with
                    // stringResource so the text follows the current locale and configuration.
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
                // Product names and the note under them are centred and 8 dp apart, tighter than
                // the 24 dp the outer column puts between its sections.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // ProductLineup wraps onto extra lines on narrow widths, so this block can
                    // grow taller than a single line of text.
                    ProductLineup()
                    TV2Text(
                        text = stringResource(R.string.login_page_login_use_description),
                        style = TV2TextStyle.Body(FontSize.Small),
                        color = MaterialTheme.TV2ColorScheme.neutral700,
                    )
                }
            }

            // Sign-up and Sign-in buttons
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                // Sign-up is placed first, so it sits on the start side of the row with sign-in
                // after it, 16 dp apart.
                SignUpButton(onClick = onSignUpClick)
                SignInButton(onClick = onSignInClick)
            }

            // only(WindowInsetsSides.Bottom) keeps just the bottom edge of the safe-content
            // insets, so the link below is padded underneath and not at its sides or top.
            val scrollableBottomPadding = WindowInsets.safeContent
                .only(WindowInsetsSides.Bottom)

            // Learn more link
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .windowInsetsPadding(scrollableBottomPadding),
            ) {
                // The link sits in its own centred Box so the bottom inset padding applies to it
                // alone and not to the buttons above it.
                LearnMoreLink(onClick = onLearnMoreClick)
            }
        }
    }
}

/**
 * The sign-in label is the accessibility string resource converted to UI text, drawn in the brand
 * 300 colour; level = null leaves the button configuration without a level.
 */
@Composable
private fun SignInButton(onClick: () -> Unit, modifier: Modifier = Modifier) = TV2Component.BoxBorderButton(
    primary = R.string.login_page_button_sign_in_existing_user_accessibility.asTV2UiText(),
    theme = MaterialTheme.TV2ColorScheme.brand300,
    config = TV2ButtonConfig(level = null),
    modifier = modifier,
    onClick = onClick,
)

/**
 * Sign-up uses the primary button style, and its label is built with UiText.ResIdValue.from rather
 * than the extension used for sign-in, both starting from a string resource id.
 */
@Composable
private fun SignUpButton(onClick: () -> Unit, modifier: Modifier = Modifier) =
    TV2Component.AppButton(
        primary = UiText.ResIdValue.from(R.string.login_page_button_create_user_account),
        config = TV2ButtonConfig(style = ButtonStyle.Primary),
        modifier = modifier,
        onClick = onClick,
    )

/**
 * background is applied before padding, so the circle is drawn behind the 16 dp padding as well as
 * the link content; on a non-square link CircleShape renders as a pill, because its corner radius
 * is half the shorter side.
 */
@Composable
private fun LearnMoreLink(onClick: () -> Unit) {
    // The colour is read from the theme inside composition, because MaterialTheme values are only
    // reachable from a composable scope.
    val iconBg = MaterialTheme.TV2ColorScheme.primary500
    TV2Component.TextLink(
        primary = R.string.login_page_icon_description_what_is_tv2pronline.asTV2UiText(),
        modifier = Modifier
            .background(iconBg, CircleShape)
            .padding(16.dp),
        leadingIcon = painterResource(R.drawable.ic_tv2pro_logo_watermark),
        onClick = onClick,
    )
}

/**
 * FlowRow places the names with 8 dp gaps and centres each line, moving a name to a new line when
 * it no longer fits the available width.
 */
@Composable
private fun ProductLineup() = FlowRow(
    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    verticalArrangement = Arrangement.Center,
) {
    // These names are literal strings rather than resources, so they show the same text in every
    // locale and stay outside the translated string set.
    TV2Text(text = "TV2Play", style = TV2TextStyle.Body(FontSize.Small))
    TV2Text(text = "TV2Sport", style = TV2TextStyle.Body(FontSize.Small))
    TV2Text(text = "TV2Sport X", style = TV2TextStyle.Body(FontSize.Small))
    TV2Text(text = "TV2Dat", style = TV2TextStyle.Body(FontSize.Small))
}
