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
 * Supplies teaser samples for previews, one per overlay variant.
 */
class GenericNewsTeaserParameterProvider : PreviewParameterProvider<GenericNewsTeaser> {
    /**
     * Base teaser that every preview value is copied from; only overlayTitle and
     * overlayTitlePosition change between values.
     */
    val teaser = GenericNewsTeaser(
        contentType = ContentType.ARTICLE,
        type = EditorialViewItemType.ImageLeftNewsTeaser,
        subtitle = "",
        size = FontSize.SMALL,
        style = FontStyle.BOLD,
        textColor = "#323232",
        resizedImageUrl = "https://images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D160%2Cheight%3D160&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
        title = "Danskere forlader Flames - skifter til storhold",
        id = "7339cbeb0b14b58f3db99f1aa0e1b8fb32d121fc",
        isLive = false,
        published = 1654261836000,
        label = ArticleLabel("E-SPORT", "#0268f7", "#000000"),
        overlayTitle = "Galleri - 13 billeder",
        overlayImageUrl = "https://images.example/users/editorial/images/e2256b1c-91aa-4993-bd7b-4f5cc59e619e.jpg?t%5B%5D=tv2cropping%3Awidth%3D1242%2Cheight%3D1242&publicKey=cms-ro&accessToken=ACCESS_TOKEN",
        overlayIcon = "midnight",
        overlayTitlePosition = "camera",
    )

    /**
     * Each variant maps the one-item sequence, and flatten joins them, giving five teasers in this
     * order: camera, quotation, two play, tv2playlogo. The last title is long, showing how a long
     * overlay text is laid out.
     */
    override val values: Sequence<GenericNewsTeaser> = sequenceOf(
        teaser,
    ).let { teasers ->
        sequenceOf(
            teasers.map { it.copy(overlayTitle = "Galleri - 13 billeder", overlayTitlePosition = "camera") },
            teasers.map { it.copy(overlayTitle = "Blog: Karl Hvid", overlayTitlePosition = "quotation") },
            teasers.map { it.copy(overlayTitle = "Video: 01:24", overlayTitlePosition = "play") },
            teasers.map { it.copy(overlayTitle = "Kort video", overlayTitlePosition = "play") },
            teasers.map { it.copy(overlayTitle = "I seks afsnit følger vi Emil, Sara, Freja og deres venner, der er født med Downs syndrom. ", overlayTitlePosition = "tv2playlogo") },
        )
    }.flatten()
}
