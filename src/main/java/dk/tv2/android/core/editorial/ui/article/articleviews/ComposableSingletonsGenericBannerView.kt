/*
 * Holds one fixed composable lambda that draws the blue motor button drawable as an Image, with a
 * fixed content description read by accessibility services.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import dk.tv2.android.core.editorial.R

object ComposableSingletonsGenericBannerView {
    internal val bannerImage: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_motor_button_blue),
            contentDescription = "Knap",
        )
    }
}
