/*
 * Shows a fixed landscape picture as decoration, cropped to fill whatever bounds the caller's
 * modifier gives it, with a preview in light and dark themes.
 */
package dk.tv2.android.core.login.ui.loginWall.graphics

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import dk.tv2.android.core.common.R

@Composable
fun StaticTripleLandscape(modifier: Modifier = Modifier) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        modifier = modifier,
        painter = painterResource(R.drawable.img_static_triple_landscape),
        contentScale = ContentScale.Crop,
        contentDescription = null
    )
}

@PreviewLightDark
@Composable
fun StaticTripleLandscapePreview() {
    StaticTripleLandscape()
}
