/*
 * Private composables that assemble parts of a login page: a graphic wrapper, a sign-in and a
 * sign-up button, a clickable support link and a centred row of four product logos. Each click
 * lambda is passed straight through to the widget's click handler. No state is shared or held
 * here. The last function renders LoginPageContent with default texts, a fixed graphic,
 * phone-portrait layout and empty callbacks.
 */
package dk.tv2.android.core.login.ui.loginWall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.custom.DeviceType
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Button
import dk.tv2.android.core.designsystem.widget.TV2ButtonSize
import dk.tv2.android.core.designsystem.widget.TV2ButtonStyle
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.login.R

/**
 * Unwraps the graphic key from LoginGraphic and hands it, with the caller's modifier, to
 * SetGraphic.
 */
@Composable
private fun LoginPageGraphic(
    graphic: LoginGraphic,
    modifier: Modifier = Modifier,
) {
    SetGraphic(
        graphic = graphic.graphicKey,
        modifier = modifier,
    )
}

/**
 * Primary style marks this as the main action; its label is a literal string, unlike the support
 * link, which reads a string resource.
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
 * Uses the same Medium size as the sign-in button, so the pair match, but the Secondary style
 * ranks it below sign-in.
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

@Composable
private fun LearnMoreLink(
    onLearnMoreClick: () -> Unit,
) {
    val text = stringResource(id = R.string.support_link_text)
    // clickable comes before padding, so the 32 dp bottom padding is inside the tap area. The
    // colour comes from the TV2 scheme's link colour, not from the default text colour.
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

@Composable
private fun ProductLineup() {
    // fillMaxWidth is needed for CenterHorizontally to centre anything; the group is 4 × 32 + 3 ×
    // 16 = 176 dp wide.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // requiredSize keeps each logo at 32 dp even if the parent's constraints differ, and
        // Color.Unspecified leaves the drawable's own colours untinted.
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
 * Fixed inputs and no-op callbacks, so the layout can be drawn without a login flow behind it.
 */
@Composable
private fun LoginPageContentPhonePortraitPreview() {
    LoginPageContent(
        headline = LoginHeadline.DEFAULT,
        body = LoginBody.DEFAULT,
        graphic = LoginGraphic(graphicKey = Graphic.KEY_ART_E),
        onSignInClick = {},
        type = DeviceType.PhonePortrait,
        onSignUpClick = {},
        onLearnMoreClick = {},
    )
}
