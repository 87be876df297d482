/*
 * Renders a partner credit block: a tinted partner logo above a bold line of text that names the
 * partner and links to it. The composable reads theme colours, loads the logo with Coil and hosts
 * a platform TextView through AndroidView, which lets it display the Spanned that getSpannedText
 * builds from the entity's url and title. The preview shows the block in light and dark themes
 * with sample data.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.graphics.Typeface
import android.text.Spanned
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialPartnerContent
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.extension.fromHtmlWithoutUnderline

@Composable
fun PartnerContentView(content: EditorialPartnerContent) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The colour is turned into an ARGB int here, during composition, because the AndroidView
        // update lambda is not composable and cannot read MaterialTheme, and setTextColor takes an
        // int.
        val textColor = MaterialTheme.coreCustomColorScheme.baseTextPrimary.toArgb()

        Spacer(modifier = Modifier.height(10.dp))
        // The logo is fixed at 32dp tall, and FillHeight scales its width to keep the aspect
        // ratio. The image is transparent while loading and shows the landscape placeholder on
        // error. The tint recolours whatever is painted, including that fallback.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(content.imageURL)
                .error(FallbackImage.PLACEHOLDER_LANDSCAPE)
                .placeholder(FallbackImage.TRANSPARENT)
                .build(),
            contentDescription = "${content.title} logo",
            modifier = Modifier
                .height(32.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(MaterialTheme.coreCustomColorScheme.neutralMidnight)
        )

        // The factory creates the TextView once. The update lambda sets the text, colour and bold
        // typeface on the first composition and again whenever a recomposition gives it new
        // values.
        AndroidView(
            factory = { context ->
                TextView(context)
            },
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(8.dp),
            update = { textView ->
                val font = textView.context.resources.getFont(R.font.tv2_regular)
                textView.text = getSpannedText(content)
                textView.setTextColor(textColor)
                textView.setTypeface(font, Typeface.BOLD)
            }
        )
    }
}

private fun getSpannedText(content: EditorialPartnerContent): Spanned {
    val text = "I samarbejde med <a href=\"${content.url}\">${content.title}</a>"
    return text.fromHtmlWithoutUnderline()
}

@PreviewLightDark
@Composable
fun PartnerContentViewPreview() {
    // Sample data for the preview only.
    PartnerContentView(
        EditorialPartnerContent(
            viewItemType = ViewItemType.PartnerContentArticle,
            imageURL = "https://cdn.example/static/partner/png/logo_partner.png",
            title = "Regional Channel",
            url = "https://partner.example/"
        )
    )
}
