/*
 * Renders a podcast screen: a scaffold whose centred-title toolbar sends
 * PodcastAction.OnBackClick, over a surface that holds the episode list drawn by
 * PodcastScreenContentList. That list gets both callbacks, so taps inside it reach the caller as
 * PodcastAction or PodcastEpisodeAction values. Once the podcast has at least one episode, an
 * effect animates the list to its second item. PodcastDetails and PodcastEpisodeView are internal
 * composables that draw a podcast header block and a single episode row. They load images with
 * Coil, turn HTML descriptions into plain text, and take colours and sizes from the core theme.
 */
package dk.tv2.android.core.ui.podcasts.podcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Scaffold
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.FontSize
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.domain.extensions.getDateString
import dk.tv2.android.core.ui.article.headlineLineheight
import dk.tv2.android.core.ui.podcasts.composables.PodcastEpisodeCompletedText
import dk.tv2.android.core.ui.podcasts.composables.PodcastEpisodePlayAnimation
import dk.tv2.android.core.ui.podcasts.composables.SmallPlayButton
import dk.tv2.android.core.ui.podcasts.episode.PodcastEpisodeAction
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.toolbars.CenterTitleAppToolBar
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.podcast.PodcastUtils

/**
 * Stateless with respect to data: everything shown comes from state, and every user interaction is
 * reported through onAction or onMainAction rather than handled here.
 */
@Composable
fun PodcastScreenContent(
    state: PodcastState,
    onAction: (PodcastAction) -> Unit,
    onMainAction: (PodcastEpisodeAction) -> Unit,
) {
    // Remembered so the flag survives recomposition; it is reset only if this composable leaves
    // the composition and comes back.
    var shouldScrollToItems by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // A null podcast yields an empty list, so the screen still renders and the scroll flag stays
    // false.
    val episodes = state.podcast?.episodes ?: emptyList()
    // Written during composition on every pass that has episodes, but it only ever moves from
    // false to true, so after the first time the effect key no longer changes and no new scroll is
    // launched.
    if (episodes.isNotEmpty()) shouldScrollToItems = true

    Scaffold(topBar = {
        CenterTitleAppToolBar(
            title = state.title,
            onActionClick = { onAction(PodcastAction.OnBackClick) },
            backgroundColor = MaterialTheme.coreCustomColorScheme.elevationsBackground,
        )
    },
    ) { contentPadding ->
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                    top = contentPadding.calculateTopPadding(),
                    end = contentPadding.calculateEndPadding(LocalLayoutDirection.current)
                ),
            color = MaterialTheme.coreCustomColorScheme.neutral100
        ) {
            PodcastScreenContentList(
                listState,
                episodes,
                state,
                onAction,
                onMainAction
            )
        }
    }

    // Keyed on the flag: the first launch sees false and does nothing; when episodes arrive the
    // key becomes true, the effect relaunches and scrolls once to index 1, the second list item.
    LaunchedEffect(shouldScrollToItems) {
        if (shouldScrollToItems) {
            listState.animateScrollToItem(1)
        }
    }
}

/**
 * Stacks a row of cover image and title, spaced 16dp apart and centred vertically, above the
 * description with a 24dp gap between them.
 */
@Composable
internal fun PodcastDetails(
    title: String,
    description: String,
    imageUrl: String?,
) {
    Column(
        modifier = Modifier.background(
            MaterialTheme.coreCustomColorScheme.baseNavigationBackground
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PodcastDetailsImage(imageUrl)
            PodcastDetailsTitle(title)
        }
        Spacer(Modifier.height(24.dp))
        PodcastDetailsDescription(description)
    }
}

@Composable
private fun PodcastDetailsImage(
    imageUrl: String?,
) {
    // The transparent placeholder shows while the image loads, and the square fallback shows if
    // the request fails; FillBounds stretches the result to the 96dp square without keeping its
    // aspect ratio.
    Image(
        painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build()
        ),
        contentDescription = "Podcast cover",
        modifier = Modifier
            .size(96.dp),
        contentScale = ContentScale.FillBounds
    )
}

@Composable
private fun PodcastDetailsTitle(
    title: String,
) {
    // Long titles are cut at three lines and end in an ellipsis.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.medium,
            fontFamily = tv2Bold
        )
    )
}

@Composable
private fun PodcastDetailsDescription(
    description: String,
) {
    // fromHtml parses the markup into styled text, and toString keeps only the characters,
    // dropping links and formatting; compact mode separates block elements with single line
    // breaks.
    val htmlAsString = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

    Text(
        text = htmlAsString,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = FontSize.XXSMALL.headlineLineheight
        )
    )
}

/**
 * Draws one episode card: image and title, a clipped description, then a 40dp row with date and
 * time left, a progress bar, an optional completed label and a play button. Tapping the card calls
 * onClick; the play button calls onPlayButtonClick on its own.
 */
@Composable
internal fun PodcastEpisodeView(
    episode: PodcastEpisode,
    onClick: () -> Unit,
    onPlayButtonClick: () -> Unit,
) {
    // Background comes before padding so the colour also fills the 12dp inset; the click modifier
    // comes after padding, so it covers the area inside that inset.
    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.baseNavigationBackground)
            .padding(12.dp)
            .noRippleClickable(onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PodcastEpisodeViewImage(episode.imageURL)
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                PodcastEpisodeViewTitle(episode.playingState, episode.title)
            }

        }
        PodcastEpisodeViewDescription(episode.description)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Date and time-left texts are joined with a bullet; the time left is derived by
            // PodcastUtils from the duration and the progress ratio.
            Text(
                text = "${getDateString(episode.date)} • ${PodcastUtils.getTimeLeftDisplay(episode.duration, episode.progressRatio)}",
                style = TextStyle(
                    color = MaterialTheme.coreCustomColorScheme.neutral400,
                    fontSize = FontSizes.xSmall,
                    fontFamily = tv2Medium,
                    lineHeight = 15.4.sp
                )
            )
            // A 48dp by 2dp bar showing progressRatio, where 0 is empty and 1 is full.
            LinearProgressIndicator(
                progress = episode.progressRatio,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(48.dp)
                    .height(2.dp),
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                trackColor = MaterialTheme.coreCustomColorScheme.neutral300
            )
            // The weighted spacer takes the remaining width, pushing the completed label and play
            // button to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The label shows only when the ratio has reached 1; at 0.99 it is hidden.
            if (episode.progressRatio >= 1f) {
                PodcastEpisodeCompletedText()
            }
            Spacer(modifier = Modifier.width(12.dp))
            // Passes true only for PLAYING; PAUSED and every other state pass false.
            SmallPlayButton(
                episode.playingState == PodcastEpisodePlayingState.PLAYING,
                onPlayButtonClick
            )
        }
    }
}

@Composable
private fun PodcastEpisodeViewDescription(
    description: String,
) {
    val htmlAsString = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

    // The fixed 80dp height reserves the same space for short and long descriptions, and text
    // beyond four lines ends in an ellipsis.
    Text(
        text = htmlAsString,
        modifier = Modifier.height(80.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.neutral500,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = FontSize.XXSMALL.headlineLineheight
        )
    )
}

/**
 * Picks between two title layouts from the playing state; id is the key that links the inline
 * placeholder to its content.
 */
@Composable
private fun PodcastEpisodeViewTitle(
    state: PodcastEpisodePlayingState,
    title: String,
    id: String = "title"
) {
    // PLAYING and PAUSED get an animated icon in front of the title; all other states get plain
    // bold text with the same three-line limit.
    when(state) {
        PodcastEpisodePlayingState.PLAYING, PodcastEpisodePlayingState.PAUSED -> {

            // Title styling goes into a SpanStyle because this Text has no style argument;
            // appendInlineContent inserts a placeholder that is resolved through the inlineContent
            // map under the same id, and nothing is drawn if the keys differ.
            val text = buildAnnotatedString {
                appendInlineContent(id)
                append(AnnotatedString(
                    title, SpanStyle(
                        color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                        fontSize = FontSizes.small,
                        fontFamily = tv2Bold
                    )
                ))
            }

            val inlineContent = mapOf(Pair(
                id,
                InlineTextContent(
                    Placeholder(
                        width = FontSizes.small,
                        height = FontSizes.small,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                ) {
                    // isPlaying is true only for PLAYING, so a PAUSED episode shows the animation
                    // composable with false.
                    PodcastEpisodePlayAnimation(isPlaying = state == PodcastEpisodePlayingState.PLAYING)
                }
            )
            )

            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineContent
            )
        }
        else -> Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Bold
            )
        )
    }
}

@Composable
private fun PodcastEpisodeViewImage(
    imageUrl: String?,
) {
    // Same loading, fallback and stretching behaviour as the header cover image, at a 48dp size.
    Image(
        painter = rememberAsyncImagePainter(ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build()
        ),
        contentDescription = "Podcast episode image",
        modifier = Modifier
            .size(48.dp),
        contentScale = ContentScale.FillBounds
    )
}

@Preview
@Composable
private fun PodcastDetailsPreview() {
    CorelibrariesTheme {
    }
}

@Preview
@Composable
private fun PodcastEpisodeViewPreview() {
    // Sample episode in the PLAYING state, so the preview shows the animated title path; with
    // progressRatio 0 the bar is empty and the completed label is hidden.
    val episode = PodcastEpisode(
        date = 1689642019000,
        description = "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Anna Berg bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Annas arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Anna Berg</p><p>Vært: Peter Holm</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Jonas Vang</p><p>Tilrettelæggere: Sofie Dal og Line Krog</p><p>Redaktør: Line Krog</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>",
        duration = 1754,
        progress = 70200423,
        imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        assetURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        playingState = PodcastEpisodePlayingState.PLAYING,
        showTitle = null,
        source = "Dato - TV 2s nyhedspodcast",
        progressRatio = 0f,
        show = "64a51bd70b502b0011e6468d",
        title = "DATOen jeg aldrig glemmer - Anna Berg",
        viewType = ViewItemType.PodcastEpisode
    )
    CorelibrariesTheme {
        Surface {
            // Empty lambdas make taps in the preview do nothing.
            PodcastEpisodeView(episode = episode, onClick = {}, onPlayButtonClick = {})
        }
    }
}
