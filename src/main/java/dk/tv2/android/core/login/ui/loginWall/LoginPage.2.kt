/*
 * Builds the phone-portrait login wall from the graphic, headline and body models, wiring three
 * click callbacks to the sign-up and sign-in buttons and the learn-more link. The outer Column
 * splits height between the graphic and a scrollable content column, which stacks the headline and
 * bullets, the product lineup with its caption, the button row and the link. Holds no state of its
 * own beyond the remembered scroll position.
 */
package dk.tv2.android.core.login.ui.loginWall

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle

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
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize(),
    ) {
        // Column measures unweighted children first and shares the leftover height among weighted
        // children by weight, so as the only weighted child the graphic gets the whole remainder
        // left by the content column below.
        LoginPageGraphic(
            graphic,
            Modifier
                .weight(0.5f)
                .fillMaxHeight()
                .fillMaxWidth(),
        )

        // Measured before the graphic; when its content is taller than the space available,
        // verticalScroll lets it scroll. Because background and padding follow verticalScroll,
        // they apply to the scrolled content and move with it.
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
            Box {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        16.dp,
                    ),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The headline arrives as a string resource id and is resolved here; the 16dp
                    // top padding adds to the column's 16dp spacing only above the headline.
                    TV2Text(
                        text = stringResource(headline.text),
                        style = TV2TextStyle.Heading(FontSize.Large),
                        color = MaterialTheme.TV2ColorScheme.neutralMidnight,
                        modifier = Modifier.padding(
                            top = 16.dp,
                        ),
                    )

                    // One row per bullet resource id, in list order; an empty list leaves the
                    // headline alone in this column.
                    body.bullets.forEach { bullet ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(
                                16.dp,
                            ),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The null contentDescription keeps the decorative check out of
                            // accessibility output, and requiredSize pins it at 16dp whatever
                            // constraints the row passes. The align call centres it vertically,
                            // overriding the row's Top alignment for this child only.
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
                            // The trailing positional true fills TV2Text's fifth parameter; Kotlin
                            // accepts it after named arguments only because those sit in their
                            // declared positions.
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

            Box {
                Column(
                    verticalArrangement = Arrangement.spacedBy(
                        8.dp,
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    ProductLineup()
                    // This caption reads from the login module's own R class, whereas the check
                    // icon above comes from the imported common R.
                    TV2Text(
                        text = stringResource(dk.tv2.android.core.login.R.string.login_page_login_use_description),
                        style = TV2TextStyle.Body(FontSize.Small),
                        color = MaterialTheme.TV2ColorScheme.neutral700,
                    )
                }
            }

            // Sign-up is placed before sign-in, so it is on the left in left-to-right layouts;
            // each callback is forwarded unchanged.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    16.dp,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                SignUpButton(onSignUpClick)
                SignInButton(onSignInClick)
            }

            // The bottom safe-content inset pads the link inside the scrolled content, so the end
            // of the scroll stays clear of system bars such as the navigation bar.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .windowInsetsPadding(WindowInsets.safeContent.only(WindowInsetsSides.Bottom)),
            ) {
                LearnMoreLink(onLearnMoreClick)
            }
        }
    }
}
