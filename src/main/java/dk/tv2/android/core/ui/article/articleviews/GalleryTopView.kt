/*
 * Renders the top section of a gallery article as one Compose column: a coloured label, then the
 * headline, stand-first, display date and author list. The label is a BreakingNewsLabel Android
 * view embedded through AndroidView and styled from colour names in the GalleryTop content. The
 * other parts are Compose Text elements on the theme background. The click callback is passed on
 * only to AuthorContentView. A preview builds a sample GalleryTop and shows it inside the library
 * theme.
 */
package dk.tv2.android.core.ui.article.articleviews

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.Author
import dk.tv2.android.core.domain.entity.article.EditorialAuthorContent
import dk.tv2.android.core.domain.entity.article.GalleryTop
import dk.tv2.android.core.ui.R
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.body2XS
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.theme.heading2XL
import dk.tv2.android.core.ui.theme.headingL
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.extension.getColorIntFromName
import dk.tv2.android.core.ui.util.widgets.BreakingNewsLabel

/**
 * Lays out one GalleryTop entity top to bottom with fixed spacers between parts. clickListener
 * receives an article URL string and is used only by the author section.
 */
@Composable
fun GalleryTopView(content: GalleryTop, clickListener: (articleUrl: String) -> Unit) {
    // The label colours are resolved to colour ints before layout, so the AndroidView factory
    // below can capture the results as plain values.
    val labelTextColorInt = getColorIntFromName(content.labelTextColor)
    val labelColorInt = getColorIntFromName(content.labelColor)

    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .padding(articleOuterPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Compose runs this factory when it creates the view, and every label property is set
        // inside it, so this block determines the label's text and colours.
        AndroidView(
            factory = { context ->
                BreakingNewsLabel(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // View padding is in raw pixels, not dp, so the label's inner spacing changes
                    // with screen density.
                    setPadding(16, 8, 16, 8)
                    // TextView.textSize is read as sp, so only the numeric value of the theme size
                    // is passed here.
                    textSize = FontSizes.xxSmall.value
                    text = content.label
                    maxLines = 1
                    setBackgroundColor(labelColorInt)
                    setTextColor(labelTextColorInt)
                    typeface = context.resources.getFont(R.font.tv2_medium)
                }
            },
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = content.headline,
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontFamily = tv2Bold,
            fontSize = 32.sp,
            style = MaterialTheme.typography.heading2XL
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A null stand-first becomes an empty Text, so the spacers around it still take up space.
        Text(
            text = content.standFirst ?: "",
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontFamily = tv2Bold,
            style = MaterialTheme.typography.headingL
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The 8 dp top and bottom padding adds to the 4 dp spacer above and the 16 dp spacer below
        // the date.
        Text(
            text = content.displayDate ?: "",
            modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontFamily = tv2Regular,
            style = MaterialTheme.typography.body2XS
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Author clicks go to clickListener, which receives an article URL.
        AuthorContentView(content.authors, clickListener)
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Preview
@Composable
fun GalleryTopViewPreview() {
    // The arguments are positional, so their order must match the GalleryTop constructor.
    val galleryTopContent = GalleryTop(
        ViewItemType.GalleryTopArticle,
        EditorialAuthorContent(
            ViewItemType.AuthorArticle,
            listOf(
                Author(
                    "https://profiles.example/profil/lars-nielsen",
                    "Lars Nielsen",
                    "af "
                )
            )
        ),
        1649087351000L,
        "4.apr.2022, 17:49",
        "Aprildag med mere regn og rusk end hele marts måned",
        "Vejr",
        "#3aa16f",
        "#000000",
        "Der er mandag faldet over dobbelt så meget regn som i hele marts, og vinden har også haft langt større kræfter end noget som helst tidspunkt i marts.",
        null
    )
    CorelibrariesTheme {
        Surface {
            // The empty trailing lambda is the click listener, so taps in the preview do nothing.
            GalleryTopView(content = galleryTopContent) {}
        }
    }
}
