/*
 * Draws one tappable "see also" row for an editorial link: an image on the left and, to its right,
 * a short tinted label over the link's title. Tapping the row builds a ShowArticleData from the
 * content and hands it to the caller's listener, so the caller decides how to open it. A preview
 * composable wraps a sample link in the light theme for the design tools.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.EditorialPowerlinkContent
import dk.tv2.android.core.domain.entity.article.PowerlinkContentType
import dk.tv2.android.core.domain.entity.article.TeaserType
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.extension.getColorIntFromName

/**
 * Holds no state of its own: everything shown comes from content, and clickListener runs once per
 * tap on the row.
 */
@Composable
fun PowerLinkContentView(content: EditorialPowerlinkContent, clickListener: (showArticleData: ShowArticleData) -> Unit) {
    // Modifiers apply outside-in, so the background fills the whole row including its padding. The
    // click area is only the inner content region, because clickable is added after padding.
    Row(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .clickable {
                // A null referenceId gives id "" and the EXTERNAL type. A blank one such as "  "
                // keeps id "  " and is also EXTERNAL. subType is -1 and teaserId and teaserIds are
                // empty here, and url is passed through unchanged either way.
                clickListener.invoke(
                    ShowArticleData(
                        id = content.referenceId ?: "",
                        subType = -1,
                        teaserId = "",
                        teaserIds = emptyList(),
                        // Links without a reference id are opened as external content
                        type = if (content.referenceId.isNullOrBlank()) ContentType.EXTERNAL else ContentType.ARTICLE,
                        teaserType = TeaserType.POWER_LINK,
                        url = content.url
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Size.ORIGINAL asks Coil for the image at its source size, and with no size modifier the
        // image takes that intrinsic size in the row. A transparent placeholder shows while it
        // loads and the landscape fallback shows on error. A null contentDescription marks the
        // image as decorative.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(content.image)
                    .size(Size.ORIGINAL)
                    .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                    .placeholder(FallbackImage.TRANSPARENT)
                    .build()
            ),
            contentDescription = null,
        )
        // Spacer keeps an 8dp gap between the image and the text column.
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label colour comes from content.tintColor, a colour name turned into an ARGB int
            // by getColorIntFromName and then wrapped in Color.
            Text(
                text = stringResource(R.string.see_also),
                color = Color(getColorIntFromName(content.tintColor)),
                fontFamily = tv2Medium
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The title uses the theme's primary text colour and the small font size, while the
            // label above keeps the default size.
            Text(
                text = content.title,
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Medium
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PowerLinkContentViewPreview() {
    // The sample has a non-blank referenceId, so a tap here would take the ARTICLE branch.
    val content = EditorialPowerlinkContent(
        viewItemType = ViewItemType.PowerlinkContentArticle,
        referenceId = "cf3c980ab1b734648f91d4059115c1b27f6261ab",
        powerlinkContentType = PowerlinkContentType.Standard,
        image = "https://cdn.example/users/editorial/images/f8ea21d5-4531-4bf2-a4ee-4347e46e84dd.jpg?t%5B%5D=cropping%3Awidth%3D255%2Cheight%3D255&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
        title = "Hundredvis gik p\u00e5 gaden mod s\u00e6rlov: - Hvordan minder de mere om danskere?",
        url = "https://news.example/samfund/2022-04-02-hundredvis-gik-paa-gaden-mod-saerlov-hvordan-minder-de-mere-om-danskere",
        imageCropType = "square",
        tintColor = "Brands/News/primary"
    )
    CorelibrariesTheme(darkTheme = false) {
        Surface() {
            // The listener is empty, so taps in the preview do nothing.
            PowerLinkContentView(
                content = content,
                clickListener = {

                }
            )
        }
    }
}
