/*
 * Renders one live blog post as a Compose column: an optional timeline header with a dot, a date
 * and a vertical line, then a padded, optionally coloured body. That body holds an optional
 * news-feed header, the caller's content slot and a share button. The post's label picks the
 * header: with no label the timeline PostHeader renders, and with a label NewsFeedHeader renders
 * instead, so exactly one of the two appears. Both headers format the same nullable Long date
 * through getDisplayText. The share button emits nothing when the post has no share URL.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import dk.tv2.android.core.analytics.Analytics
import dk.tv2.android.core.analytics.generator.Analytic
import dk.tv2.android.core.common.R
import dk.tv2.android.core.common.activity.findActivity
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.common.sharesheet.AndroidShareSheet
import dk.tv2.android.core.common.sharesheet.launchTextShareSheet
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.custom.getLightComposeColor
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.custom.compose.conditional
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import dk.tv2.android.core.designsystem.custom.label.NewsLabel
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ArticleAuthor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BylineAlignment
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.BylineLayout
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialAuthorContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogPostContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun LiveBlogPostView(
    item: LiveBlogPostContent,
    isNewsFeed: Boolean,
    tintColor: String,
    onAuthorClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The top-post padding comes before the caller's modifier, so whatever the caller adds is
    // chained after that extra 32dp.
    Column(
        modifier = Modifier
            .conditional(item.isTopPost) {
                padding(top = 32.dp)
            }
            .then(modifier)
    ) {
        PostHeader(
            isVisible = item.hasPostHeader(),
            isTopPost = item.isTopPost,
            tintColor = tintColor,
            dateDisplayText = item.date.getDisplayText(),
        )

        // Modifier order decides what gets painted. Padding placed before background sits outside
        // the colour, so the 12dp news-feed bottom gap stays uncoloured. The 16dp top padding
        // placed after background sits inside it and shows the post's background colour.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .conditional(isNewsFeed) {
                    padding(bottom = 12.dp)
                }
                .background(color = getComposeColor(item.backgroundColor) ?: Color.Transparent)
                .conditional(item.isFirstItemWithVerticalPadding) {
                    padding(top = 16.dp)
                },
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            NewsFeedHeader(
                isVisible = item.hasNewsFeedHeader(),
                dateDisplayText = item.date.getDisplayText(),
                authors = item.authors.orEmpty().toImmutableList(),
                label = item.label,
                onAuthorClick = onAuthorClick,
            )
            // The caller's content runs with this column's ColumnScope, between the optional
            // header and the share button, inside the same padding and background.
            content()
            LiveBlogPostShareButton(item.shareURL)
        }
    }
}

@Composable
private fun LiveBlogPostShareButton(
    shareURL: String?,
    modifier: Modifier = Modifier
) {
    // Only a null URL hides the button; an empty string still shows it.
    if (shareURL == null) return
    // The activity is resolved from the composition's context and captured by the click lambda
    // below.
    val activity = LocalContext.current.findActivity()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 18.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.noRippleClickable {
                // The share sheet gets the URL and an empty second argument. Its trailing lambda,
                // when invoked, posts shareArticleEvent with the URL; because of the safe call, no
                // event is posted while Analytics.shared is null.
                activity.launchTextShareSheet(AndroidShareSheet(shareURL, "") {
                    Analytics.shared?.post(Analytic.shareArticleEvent, shareURL)
                })
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier.size(14.dp),
                painter = painterResource(id = dk.tv2.android.core.common.R.drawable.ic_top_bar_share),
                contentDescription = null,
                tint = MaterialTheme.TV2ColorScheme.neutral600
            )
            Text(
                modifier = Modifier.padding(start = 6.dp, end = 16.dp),
                text = stringResource(dk.tv2.android.core.editorial.R.string.live_blog_post_view_share_button_title),
                style = TextStyle(fontSize = FontSizes.xSmall, color = MaterialTheme.TV2ColorScheme.neutral600),
                fontFamily = tv2Medium,
            )
        }
    }
}

/**
 * A null date gives an empty string rather than null, and orEmpty also covers a null result from
 * getTeaserTimestamp, so the headers show a blank date instead of failing.
 */
private fun Long?.getDisplayText() = this?.getTeaserTimestamp().orEmpty()

@Composable
private fun ColumnScope.PostHeader(
    isVisible: Boolean,
    isTopPost: Boolean,
    tintColor: String,
    dateDisplayText: String,
    modifier: Modifier = Modifier
) {
    if (!isVisible) return

    // The tint string is parsed into a light colour; when parsing yields null the dot uses
    // TV2Colors.NEWS_PRIMARY.
    PostHeaderIndicator(
        date = dateDisplayText,
        isTop = isTopPost,
        circleColor = tintColor.getLightComposeColor()
            ?: TV2Colors.NEWS_PRIMARY,
        modifier = modifier,
    )
}

@Composable
private fun PostHeaderIndicator(
    date: String,
    isTop: Boolean,
    circleColor: Color,
    modifier: Modifier = Modifier
) {
    // The 32dp start padding lines the dot up in the timeline gutter. A top post gets 16dp more
    // here on top of the 32dp from LiveBlogPostView, so 48dp sit above its indicator.
    Row(
        modifier = Modifier
            .padding(start = 32.dp)
            .conditional(isTop) {
                padding(top = 16.dp)
            }
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        PostHeaderPostIndicator(isTop, date, circleColor)
    }
}

@Composable
private fun PostHeaderPostIndicator(isTop: Boolean, date: String, circleColor: Color) {
    // A normal post gets a 64dp box with the dot row at the bottom, so the vertical line runs
    // above the dot as a connector to the previous post. A top post gets a 24dp box with the row
    // at the top, leaving only a short stub. The -8dp offset lifts the row in both cases.
    Box(
        modifier = Modifier
            .height(if (isTop) 24.dp else 64.dp),
        contentAlignment = if (isTop) Alignment.TopStart else Alignment.BottomStart
    ) {
        Row(
            modifier = Modifier.offset(y = (-8).dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(circleColor)
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = date,
                color = MaterialTheme.TV2ColorScheme.neutral600,
                fontSize = FontSizes.xxSmall,
                fontFamily = tv2Regular
            )
        }
        // zIndex -1 draws the line behind the dot. A 5dp start padding plus half of the 2dp
        // thickness puts the line's centre at 6dp, the middle of the 12dp dot. fillMaxHeight
        // stretches it to the box's 24dp or 64dp.
        VerticalDivider(
            modifier = Modifier
                .zIndex(-1f)
                .fillMaxHeight()
                .padding(start = 5.dp),
            thickness = 2.dp,
            color = MaterialTheme.TV2ColorScheme.neutral400
        )
    }
}

@Composable
private fun ColumnScope.NewsFeedHeader(
    isVisible: Boolean,
    dateDisplayText: String,
    authors: ImmutableList<ArticleAuthor>,
    label: ArticleLabel?,
    onAuthorClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // This header only appears for posts that carry a label, the opposite case from PostHeader.
    if (!isVisible) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = dateDisplayText,
                color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
                fontSize = FontSizes.xSmall,
                fontFamily = tv2Regular
            )

            // With no authors, the date stands alone, with no divider or byline after it.
            if (authors.isNotEmpty()) {
                VerticalDivider(
                    modifier = Modifier.height(16.dp),
                    thickness = 2.dp,
                    color = MaterialTheme.TV2ColorScheme.neutral400
                )
                // The authors are wrapped in an EditorialAuthorContent with a simple left-aligned
                // byline and no primary text, URL or image, so the shared author view can render
                // them. Author clicks are forwarded unchanged to onAuthorClick.
                AuthorContentView(
                    content = EditorialAuthorContent(
                        viewType = EditorialViewItemType.AuthorContentArticle,
                        primary = null,
                        layout = BylineLayout.SIMPLE,
                        alignment = BylineAlignment.LEFT,
                        primaryUrl = null,
                        authors = authors,
                        image = null,
                    ),
                    onClick = onAuthorClick
                )
            }
        }
        // The label is declared nullable, but in this path it is always non-null because the
        // header is only visible when a label exists.
        NewsLabel(
            label = label,
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }
}

/**
 * Shows a normal, non-top indicator with a placeholder date and a red dot.
 */
@UiModeNoSystemPreviews
@Composable
private fun PostHeaderIndicatorPreview() {
    PostHeaderIndicator("00.00", isTop = false, circleColor = Color.Red)
}

@UiModeNoSystemPreviews
@Composable
private fun PostHeaderTopPostIndicatorPreview() {
    // Shows the short 24dp top-post variant.
    PostHeaderPostIndicator(true, "00.00", Color.Red)
}

/**
 * These two checks are exact opposites, so each post gets either the timeline header or the
 * news-feed header, never both and never neither.
 */
private fun LiveBlogPostContent.hasPostHeader() = label == null

private fun LiveBlogPostContent.hasNewsFeedHeader() = label != null
