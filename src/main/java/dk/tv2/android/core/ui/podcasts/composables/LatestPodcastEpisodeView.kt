/*
 * Renders a podcast episode card: a fixed-height column holding a header (cover image, podcast
 * name and title), an HTML-stripped description, and a row with date, time left, a progress bar,
 * an optional completed label and a play button. LatestPodcastEpisodeView is the only public entry
 * point; it passes pieces of the PodcastEpisode down to private composables, which read nothing
 * else. The isTeaser flag chooses where taps go: the whole card when false, only the podcast name
 * when true. The play button always calls onPlayButtonClick, whatever isTeaser is.
 */
package dk.tv2.android.core.ui.podcasts.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import dk.tv2.android.core.ui.article.getHeadlineLineheight
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.FallbackImage
import dk.tv2.android.core.ui.util.compose.noRippleClickable
import dk.tv2.android.core.ui.util.compose.tv2Bold
import dk.tv2.android.core.ui.util.compose.tv2Medium
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.util.podcast.PodcastUtils

/**
 * Card for one episode. When isTeaser is false, tapping anywhere in the card calls onEpisodeClick.
 * When it is true, only the podcast name in the header responds, and it is drawn in a different
 * colour to show that.
 */
@Composable
fun LatestPodcastEpisodeView(
    episode: PodcastEpisode,
    onEpisodeClick: (PodcastEpisode) -> Unit,
    onPlayButtonClick: () -> Unit,
    isTeaser: Boolean = false
) {
    // Modifier order matters here. The first padding is an outer margin that the background does
    // not fill. The second padding insets the content inside the coloured area. The click handler
    // comes after both, so its hit area is the inner content region.
    Column(modifier = Modifier
        .height(256.dp)
        .padding(horizontal = 12.dp, vertical = 0.dp)
        .background(MaterialTheme.coreCustomColorScheme.elevationsPrimary)
        .padding(12.dp)
        .then(
            if (!isTeaser) {
                Modifier.noRippleClickable {
                    onEpisodeClick(episode)
                }
            } else {
                Modifier
            }
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start) {

        // A header click handler is passed only for teasers, so that tap targets do not overlap
        // with the whole-card click used otherwise.
        PodcastEpisodeHeader(
            state = episode.playingState,
            name = episode.podcastName,
            title = episode.title,
            imageUrl = episode.imageURL,
            onClick =  if (isTeaser) {{onEpisodeClick(episode)}} else null
        )
        PodcastEpisodeDescription(episode.description)
        PodcastEpisodeInteractionRow( episode = episode, onPlayButtonClick = onPlayButtonClick)
    }
}

@Composable
private fun PodcastEpisodeInteractionRow(episode: PodcastEpisode, onPlayButtonClick: () -> Unit) {
    // The weighted Spacer takes all free width. This pushes the completed label and the play
    // button to the trailing edge, while the time text and progress bar stay at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PodcastEpisodeTimeLeftText(episode.date, episode.duration, episode.progressRatio)
        PodcastEpisodeLinearProgressIndicator(episode.progressRatio)
        Spacer(modifier = Modifier.weight(1f))
        // Any ratio of 1 or more counts as finished, so overshooting values also show the label.
        if (episode.progressRatio >= 1f) {
            PodcastEpisodeCompletedText()
        }
        // The fixed 12dp gap sits outside the if, so the play button keeps the same spacing
        // whether or not the completed label is shown.
        Spacer(modifier = Modifier.width(12.dp))
        SmallPlayButton(
            isPlaying = episode.playingState == PodcastEpisodePlayingState.PLAYING,
            onClick = onPlayButtonClick
        )
    }

}


/**
 * A thin 48x2dp bar filled to progressRatio. The 0.25f default only applies when no argument is
 * given; the row above always passes the episode's value.
 */
@Composable
private fun PodcastEpisodeLinearProgressIndicator(progressRatio: Float = 0.25f) {

    LinearProgressIndicator(
        progress = progressRatio,
        modifier = Modifier
            .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .width(48.dp)
            .height(2.dp),
        color = MaterialTheme.coreCustomColorScheme.semanticsErrorAccent,
        trackColor = MaterialTheme.coreCustomColorScheme.neutralMidnight.copy(alpha = 0.12f)
    )
}

/**
 * Builds one line by joining getDateString(date) and PodcastUtils.getTimeLeftDisplay(duration,
 * progressRatio) with a bullet separator. Any formatting of the date or remaining time happens
 * inside those helpers.
 */
@Composable
private fun PodcastEpisodeTimeLeftText(date: Long, duration: Int, progressRatio: Float) {
    val textDate = getDateString(date) + " • " + PodcastUtils.getTimeLeftDisplay(duration, progressRatio)
    Text(
        text = textDate,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
            lineHeight = 15.4.sp,
        )
    )
}

/**
 * The description arrives as HTML. fromHtml turns it into a Spanned, and toString then drops all
 * spans, so only plain text with compact line breaks is shown. The fixed 80dp height and the
 * four-line limit keep the card at a constant size, with an ellipsis on overflow.
 */
@Composable
private fun PodcastEpisodeDescription(description: String) {
    val clearDescription = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    Text(
        text = clearDescription,
        modifier = Modifier
            .height(80.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = TextStyle(
            color = MaterialTheme.coreCustomColorScheme.baseTextSecondary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = getHeadlineLineheight(FontSize.XXSMALL)
        )
    )
}

/**
 * Lays out the cover image beside a column with the podcast name above the title. The name gets
 * the optional click handler, and the playing state only affects the title.
 */
@Composable
private fun PodcastEpisodeHeader(
    state: PodcastEpisodePlayingState,
    name: String,
    title: String,
    imageUrl: String,
    onClick :  (() -> Unit)? = null
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PodcastEpisodeHeaderImage(imageUrl)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            PodcastEpisodeHeaderName(name, onClick)
            PodcastEpisodeHeaderTitle(state, title)
        }
    }
}

/**
 * The clickable modifier is always attached, but with a null onClick a tap runs nothing. The
 * colour switches to baseAbsolutesPrimary only when a handler exists, which marks the name as
 * tappable.
 */
@Composable
private fun PodcastEpisodeHeaderName(name: String, onClick: (() -> Unit)? = null){
    Text(
        text = name,
        modifier = Modifier.noRippleClickable { onClick?.invoke() },
        style = TextStyle(
            color = if (onClick == null) MaterialTheme.coreCustomColorScheme.baseTextSecondary else MaterialTheme.coreCustomColorScheme.baseAbsolutesPrimary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium
        )
    )
}

/**
 * Loads the cover with Coil into a 96dp square. A transparent placeholder shows while loading, and
 * the square fallback drawable shows if the request fails. ContentScale.FillBounds stretches the
 * image to fill the square, so a non-square source is distorted instead of cropped.
 */
@Composable
private fun PodcastEpisodeHeaderImage(imageUrl: String) {
    val context = LocalContext.current
    val imageURL = imageUrl
    val imageRequestBuilder = ImageRequest.Builder(context)
        .data(imageURL)
        .error(FallbackImage.PLACEHOLDER_SQUARE)
        .placeholder(FallbackImage.TRANSPARENT)
        .build()
    // rememberAsyncImagePainter keeps the painter across recompositions, so the image is not
    // requested again on every frame.
    val painter = rememberAsyncImagePainter(imageRequestBuilder)
    Image(
        painter = painter,
        modifier = Modifier
            .size(96.dp),
        contentDescription = "Podcast episode image",
        contentScale = ContentScale.FillBounds
    )
}

/**
 * For PLAYING and PAUSED, the title is prefixed with an inline animation slot. Any other state
 * shows the same title text without it.
 */
@Composable
private fun PodcastEpisodeHeaderTitle(
    state: PodcastEpisodePlayingState,
    title: String,
    animationId: String = "animation"
) {
    when (state) {
        PodcastEpisodePlayingState.PLAYING, PodcastEpisodePlayingState.PAUSED -> {
            // The title style is applied as a SpanStyle inside the annotated string rather than as
            // a TextStyle on Text, because the inline slot and the title share one
            // AnnotatedString.
            val text = buildAnnotatedString {
                // Slot for the play animation, filled through inlineContent below
                appendInlineContent(animationId)
                append(
                    AnnotatedString(title, spanStyle = SpanStyle(
                        color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                        fontSize = FontSizes.medium,
                        fontFamily = tv2Bold
                    ))
                )
            }
            // The map key must equal the animationId used in appendInlineContent. If it did not,
            // the slot would render as nothing. The placeholder is a FontSizes.small square,
            // centred vertically on the text line.
            val inlineContent = mapOf(
                Pair(
                    animationId,
                    InlineTextContent(
                        Placeholder(FontSizes.small,
                            FontSizes.small,
                            PlaceholderVerticalAlign.Center
                        )
                    ) {
                        // Both states show the animation, but it receives true only while PLAYING.
                        // A paused episode therefore still shows the icon without the playing
                        // flag.
                        PodcastEpisodePlayAnimation(state == PodcastEpisodePlayingState.PLAYING)
                    }
                )
            )
            // Three lines with an ellipsis, matching the non-playing branch. The title takes up
            // the same space whether or not the animation is present.
            Text(
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineContent
            )
        }
        else -> {
            // Same colour, size and font as the annotated branch, so switching state changes only
            // the presence of the animation slot.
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
    }
}

/**
 * Design-time preview that builds a sample episode by position in the PLAYING state, so the inline
 * animation branch is shown.
 */
@Preview(showBackground = true)
@Composable
private fun PodcastEpisodePreview() {
    val episode = PodcastEpisode(
        1689642019000L,
        "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Karen Lund bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Karens arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Karen Lund</p><p>Vært: Anders Holm</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Peter Skov</p><p>Tilrettelæggere: Line Berg og Sofie Dahl</p><p>Redaktør: Sofie Dahl</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>",
        1754,
        70200423,
        "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        PodcastEpisodePlayingState.PLAYING,
        null,
        "Dato - TV 2s nyhedspodcast",
        2.3f,
        "64a51bd70b502b0011e6468d",
        "DATOen jeg aldrig glemmer - Karen Lund",
        ViewItemType.PodcastEpisode
    )
    // Wrapped in the theme because the composables read coreCustomColorScheme from MaterialTheme.
    // The callbacks are no-ops, and isTeaser keeps its default of false, so the whole-card click
    // path is the one used.
    CorelibrariesTheme {
        LatestPodcastEpisodeView(
            episode,
            {},
            {}
        )
    }
}
