/*
 * Renders a tappable link card with an image on the left and, beside it, a tinted header above the
 * title. PowerLinkContentView lays out the row and passes the whole content item to onClick.
 * PowerLinkContentImageView builds a Coil image request from content.image. A preview at the end
 * renders a sample item inside the app theme.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.placeholder
import coil3.size.Size
import dk.tv2.android.core.common.R
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.getTV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResource
import dk.tv2.android.core.editorial.domain.data.network.response.resolve.LinkResourceType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialPowerlinkContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ImageAspect

@Composable
fun PowerLinkContentView(
    content: EditorialPowerlinkContent,
    onClick: (EditorialPowerlinkContent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The fixed 20/12 dp padding comes before the caller's modifier in the chain, so the insets
    // always apply and the caller's modifiers act on the area inside them. The click modifier is
    // added last and reports the same content object that was passed in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .then(modifier)
            .noRippleClickable { onClick(content) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image comes first in the Row, so it sits at the start edge and the text column fills
        // the space after it.
        PowerLinkContentImageView(content)
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ifBlank also treats whitespace-only headers as missing, so both "" and "  " show the
            // see_also string resource. The colour is looked up by name from tintColor through
            // getColorIntFromName and wrapped in a Compose Color, for example
            // "Brands/News/primary" in the preview.
            TV2Text(
                text = content.header.ifBlank { stringResource(id = R.string.see_also) },
                style = TV2TextStyle.Marker(fontSize = FontSize.Medium),
                color = Color(
                    getColorIntFromName(
                        content.tintColor
                    )
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The title ignores tintColor and always uses the theme's primary text colour, with a
            // taller 1.4 line height than the header.
            TV2Text(
                text = content.title,
                style = TV2TextStyle.Marker(fontSize = FontSize.Medium, lineHeight = 1.4),
                color = MaterialTheme.getTV2ColorScheme().baseTextPrimary
            )
        }
    }
}

@Composable
private fun PowerLinkContentImageView(
    content: EditorialPowerlinkContent,
    modifier: Modifier = Modifier
) {
    // This flag is kept across recompositions by remember and starts as false; only the error
    // listener below sets it.
    var isImageError by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // The request is rebuilt on every recomposition from the current Context. Size.ORIGINAL asks
    // Coil to load the image at its source dimensions instead of the layout's size. A transparent
    // placeholder keeps the slot empty while loading.
    val imageRequest = ImageRequest
        .Builder(context)
        .data(content.image)
        .size(Size.ORIGINAL)
        .listener(object : ImageRequest.Listener {
            // Coil calls this when the load fails. Writing the state value schedules a
            // recomposition of this composable.
            override fun onError(request: ImageRequest, result: ErrorResult) {
                isImageError = true
            }
        })
        .placeholder(
            FallbackImage.TRANSPARENT
        )
        .build()

    // The width is capped at 144 dp before the caller's modifier is applied. A null
    // contentDescription marks the image as decorative for accessibility services.
    AsyncImage(
        modifier = Modifier.widthIn(max = 144.dp).then(modifier),
        model = imageRequest,
        contentDescription = null
    )
}

/**
 * Renders the card inside TV2NewsTheme and a Surface, so the theme colours and background resolve
 * as they would in the app.
 */
@UiModeNoSystemPreviews
@Composable
private fun PowerLinkContentViewPreview() {
    TV2NewsTheme {
        // The sample header is not blank, so the preview shows the tinted channel name rather than
        // the see_also fallback.
        Surface {
            // The empty onClick makes clicks do nothing in the preview.
            PowerLinkContentView(
                EditorialPowerlinkContent(
                    viewType = EditorialViewItemType.PowerlinkContentArticle,
                    resource = LinkResource(
                        resourceType = LinkResourceType.article,
                        value = "cf3c980ab1b734648f91d4059115c1b27f6261ab",
                        null
                    ),
                    image = "https://cdn.news.example/users/editorial/images/f8ea21d5-4531-4bf2-a4ee-4347e46e84dd.jpg?t%5B%5D=tv2cropping%3Awidth%3D255%2Cheight%3D255&publicKey=PUBLIC_KEY&accessToken=ACCESS_TOKEN",
                    title = "Hundredvis gik på gaden mod særlov: - Hvordan minder de mere om danskere?",
                    header = "Sample Channel",
                    url = "https://news.example/samfund/2022-04-02-hundredvis-gik-paa-gaden-mod-saerlov-hvordan-minder-de-mere-om-danskere",
                    imageAspect = ImageAspect.SQUARE,
                    tintColor = "Brands/News/primary",

                    ),
                onClick = {},
            )
        }
    }
}
