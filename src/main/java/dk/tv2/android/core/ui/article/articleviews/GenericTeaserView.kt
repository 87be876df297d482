/*
 * Chooses the composable that draws one news teaser from a GenericNewsTeaser, first by its view
 * type and then, for image teasers, by content type and image aspect. Each branch passes the
 * teaser, the click callback and the background flag to one teaser view. Only the reel and
 * landscape views get the three paddings, and only the landscape view gets the current player id
 * and the unmute callback. View types outside the four handled here draw nothing.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.ContentType
import dk.tv2.android.core.domain.entity.article.GenericNewsTeaser
import dk.tv2.android.core.domain.entity.article.ImageAspect
import dk.tv2.android.core.ui.article.ShowArticleData

/**
 * Some parameters matter only in some branches. For a list-item teaser, for example, the paddings,
 * currentPlayerId and onPlayerUnMute have no effect. addOwnBackgroundColor defaults to true and
 * onPlayerUnMute to a no-op.
 */
@Composable
fun ShowViewItemTeaser(
    content: GenericNewsTeaser,
    onTeaserClick: (ShowArticleData) -> Unit,
    textPadding: Dp,
    imageStartPadding: Dp,
    imageEndPadding: Dp,
    currentPlayerId: String,
    addOwnBackgroundColor: Boolean = true,
    onPlayerUnMute: (String) -> Unit = {}
) {
    // Any view type not matched below reaches the empty else branch, so the call emits no UI for
    // that teaser instead of failing.
    when (content.viewType) {
        ViewItemType.NoImageNewsTeaser -> {
            NoImageNewsTeaserView(
                content = content,
                onTeaserClick = onTeaserClick,
                addOwnBackgroundColor = addOwnBackgroundColor
            )
        }
        ViewItemType.ImageNewsTeaser -> {
            // The reel check runs before the aspect check, so a reel is drawn as a reel whatever
            // its image aspect is.
            if (content.contentType == ContentType.REEL) {
                ReelsTeaserView(
                    content = content,
                    onTeaserClick = onTeaserClick,
                    textPadding = textPadding,
                    imageStartPadding = imageStartPadding,
                    imageEndPadding = imageEndPadding,
                    addOwnBackgroundColor = addOwnBackgroundColor
                )
            } else {
                when (content.imageAspect) {
                    ImageAspect.SQUARE -> {
                        ImageSquareNewsTeaserView(
                            content = content,
                            onTeaserClick = onTeaserClick,
                            addOwnBackgroundColor = addOwnBackgroundColor
                        )
                    }
                    ImageAspect.LANDSCAPE -> {
                        ImageLandscapeNewsTeaserView(
                            content = content,
                            onTeaserClick = onTeaserClick,
                            textPadding = textPadding,
                            imageStartPadding = imageStartPadding,
                            imageEndPadding = imageEndPadding,
                            addOwnBackgroundColor = addOwnBackgroundColor,
                            currentPlayerId = currentPlayerId,
                            onPlayerUnMute = onPlayerUnMute
                        )
                    }
                    else -> {
                        // Any aspect other than square or landscape falls back to the landscape
                        // view, with the same arguments as the landscape branch.
                        ImageLandscapeNewsTeaserView(
                            content = content,
                            onTeaserClick = onTeaserClick,
                            textPadding = textPadding,
                            imageStartPadding = imageStartPadding,
                            imageEndPadding = imageEndPadding,
                            addOwnBackgroundColor = addOwnBackgroundColor,
                            currentPlayerId = currentPlayerId,
                            onPlayerUnMute = onPlayerUnMute
                        )
                    }
                }
            }
        }
        ViewItemType.ImageLeftNewsTeaser -> {
            ImageLeftNewsTeaserView(
                content = content,
                onTeaserClick = onTeaserClick,
                addOwnBackgroundColor = addOwnBackgroundColor
            )
        }
        ViewItemType.ListItemNewsTeaser -> {
            ListItemNewsTeaserView(
                content = content,
                onTeaserClick = onTeaserClick,
                addOwnBackgroundColor = addOwnBackgroundColor
            )
        }

        else -> {}
    }
}
