/*
 * Picks the composable that renders a generic news teaser from its view type and, for image
 * teasers, its content type and image aspect. It builds one ShowArticleData from the teaser and
 * wraps it in a click action that every chosen view receives, so all of them report clicks the
 * same way. The background colour and two paddings are worked out once up front and passed only to
 * the views that take them.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import dk.tv2.android.core.designsystem.custom.getColorIntFromName
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ContentType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ImageAspect
import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData

@Composable
fun ShowViewItemTeaser(
    content: GenericNewsTeaser,
    isFragmentAware: Boolean,
    onTeaserClick: (ShowArticleData) -> Unit,
    textPadding: Dp,
    imageStartPadding: Dp,
    imageEndPadding: Dp,
    modifier: Modifier = Modifier,
    addOwnBackgroundColor: Boolean = true,
) {
    // With addOwnBackgroundColor false the teaser gets Color.Transparent. Otherwise the teaser's
    // colour name is resolved through getColorIntFromName.
    val backgroundColor: Color = if (addOwnBackgroundColor) Color(getColorIntFromName(content.backgroundColor)) else Color.Transparent
    // The teaser carries no position or further identifiers, so -1 and an empty list stand in,
    // and a missing parentDeck becomes an empty string.
    val showArticleData = ShowArticleData(
        identifier = content.referenceId,
        position = -1,
        parentDeck = content.parentDeck ?: "",
        additionalIdentifiers = emptyList(),
        externalURL = content.externalURL,
        contentType = content.contentType,
        video = content.video,
        teaserType = content.teaserType,
    )
    // The click lambda is shared by every branch below, so each teaser view hands the same
    // ShowArticleData to onTeaserClick.
    val action = {
        onTeaserClick(showArticleData)
    }
    // Only the horizontal sides get textPadding, so top and bottom padding stay zero.
    val padding = PaddingValues(
        horizontal = textPadding,
    )
    val imageContainerPadding = PaddingValues(
        start = imageStartPadding,
        end = imageEndPadding,
    )
    // Any viewType not listed below reaches the final else and composes nothing, so onTeaserClick
    // can never fire for it.
    when (content.viewType) {
        EditorialViewItemType.NoImageNewsTeaser -> {
            NoImageNewsTeaserView(content, action, backgroundColor, modifier)
        }

        EditorialViewItemType.ImageLeftNewsTeaser -> {
            ImageLeftNewsTeaserView(content, action, backgroundColor, modifier)
        }

        EditorialViewItemType.ImageNewsTeaser -> {
            // Content type is checked before image aspect, so a REEL teaser always uses
            // ReelsTeaserView whatever its imageAspect is.
            if (content.contentType == ContentType.REEL) {
                ReelsTeaserView(content, isFragmentAware, action, padding, imageContainerPadding, backgroundColor, modifier)
            } else {
                when (content.imageAspect) {
                    ImageAspect.SQUARE -> {
                        ImageSquareNewsTeaserView(content, action, backgroundColor, modifier)
                    }

                    ImageAspect.PORTRAIT -> {
                        ImagePortraitNewsTeaserView(content, action, padding, imageContainerPadding, backgroundColor, modifier)
                    }

                    else -> {
                        // Any aspect other than SQUARE or PORTRAIT lands here.
                        ImageOrVideoLandscapeNewsTeaserView(content, isFragmentAware, padding, imageContainerPadding, backgroundColor, action, modifier)
                    }
                }
            }
        }

        EditorialViewItemType.ListItemNewsTeaser -> {
            ListItemNewsTeaserView(content, action, backgroundColor, modifier)
        }

        else -> Unit
    }
}
