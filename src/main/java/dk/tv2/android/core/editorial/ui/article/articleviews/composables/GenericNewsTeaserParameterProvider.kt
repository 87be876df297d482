/*
 * Supplies GenericNewsTeaser samples to Compose previews through PreviewParameterProvider. Each
 * value is built from one base teaser, so the previews differ only in the fields that are
 * overridden.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser

import kotlin.sequences.Sequence

/**
 * Supplies teaser samples for previews: the base teaser, and the same teaser marked live.
 */
class GenericNewsTeaserParameterProvider : PreviewParameterProvider<GenericNewsTeaser> {
    /**
     * Base teaser that every preview value is copied from.
     */
    val teaser = GenericNewsTeaser(
        contentType = ContentType.ARTICLE,
        viewType = EditorialViewItemType.ImageLeftNewsTeaser,
        renderStyle = null,
        tagLine = "",
        tagLineColor = null,
        fontSize = FontSize.SMALL,
        fontStyle = FontStyle.BOLD,
        headlineColor = "#323232",
        image = "https://images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D160%2Cheight%3D160&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
        headline = "Danskere forlader Flames - skifter til storhold",
        referenceId = "7339cbeb0b14b58f3db99f1aa0e1b8fb32d121fc",
        isLive = false,
        time = 1654261836000,
        label = ArticleLabel("E-SPORT", "#0268f7", "#000000"),
    )

    /**
     * Two values are returned in order, the base teaser and then a copy with isLive set to true.
     * Every other field, including time and label, is shared, so each preview using this provider
     * renders twice and the pair differs only in the live state.
     */
    override val values: Sequence<GenericNewsTeaser> = sequenceOf(teaser, teaser.copy(isLive = true))
}
