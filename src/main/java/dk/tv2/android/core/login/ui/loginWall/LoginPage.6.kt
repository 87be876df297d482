/*
 * Two private tablet previews render LoginPageContent with default headline and body, no-op login,
 * sign-up and learn-more callbacks, and a fixed graphic per orientation. SetGraphic turns a
 * Graphic value into the composable that draws it.
 */
package dk.tv2.android.core.login.ui.loginWall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.tv2.android.core.designsystem.custom.DeviceType
import dk.tv2.android.core.login.ui.loginWall.graphics.AlternatingIconRows
import dk.tv2.android.core.login.ui.loginWall.graphics.ImageOrbit
import dk.tv2.android.core.login.ui.loginWall.graphics.InfiniteBottomToTopImageAnimation
import dk.tv2.android.core.login.ui.loginWall.graphics.StaticAppIconsRow
import dk.tv2.android.core.login.ui.loginWall.graphics.StaticTripleLandscape
import dk.tv2.android.core.login.ui.loginWall.graphics.ZoomWeatherLandscape

@Composable
private fun LoginPageContentTabletLandscapePreview() {
    // Landscape is paired with KEY_ART_E, which SetGraphic draws as ImageOrbit.
    LoginPageContent(
        headline = LoginHeadline.DEFAULT,
        body = LoginBody.DEFAULT,
        graphic = LoginGraphic(Graphic.KEY_ART_E),
        onLogin = {},
        type = DeviceType.TabletLandscape,
        onSignUp = {},
        onLearnMore = {},
    )
}

@Composable
private fun LoginPageContentTabletPortraitPreview() {
    // Portrait is paired with KEY_ART_F, which SetGraphic draws as StaticAppIconsRow.
    LoginPageContent(
        headline = LoginHeadline.DEFAULT,
        body = LoginBody.DEFAULT,
        graphic = LoginGraphic(Graphic.KEY_ART_F),
        onLogin = {},
        type = DeviceType.TabletPortrait,
        onSignUp = {},
        onLearnMore = {},
    )
}

// Shows the composable that renders the given login graphic.
@Composable
private fun SetGraphic(graphic: Graphic, modifier: Modifier = Modifier) = when (graphic) {
    // Because this when is the expression body and has no else branch, adding a Graphic value
    // stops compilation until it gets a branch here; the modifier passes unchanged to each
    // graphic.
    Graphic.KEY_ART_A -> StaticTripleLandscape(modifier)
    Graphic.KEY_ART_B -> ZoomWeatherLandscape(modifier)
    Graphic.KEY_ART_C -> InfiniteBottomToTopImageAnimation(modifier)
    Graphic.KEY_ART_D -> AlternatingIconRows(modifier)
    Graphic.KEY_ART_E -> ImageOrbit(modifier)
    Graphic.KEY_ART_F -> StaticAppIconsRow(modifier)
}
