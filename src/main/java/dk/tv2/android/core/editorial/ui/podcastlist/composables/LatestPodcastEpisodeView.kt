/*
 * Draws a fixed-height card for one podcast episode. The card has a header with cover image,
 * podcast name and title, a description with the HTML removed, and a row with date, time left,
 * progress and a play button. LatestPodcastEpisodeView is the public entry point and hands parts
 * of the PodcastEpisode down to private composables. None of them keep state; each redraws from
 * the episode alone. The isTeaser flag decides where the episode click lands: on the whole card,
 * or only on the podcast name. Three previews built on a sample episode show the idle, playing and
 * completed looks.
 */
package dk.tv2.android.core.editorial.ui.podcastlist.composables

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import dk.tv2.android.core.common.datetime.getDateString
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.FallbackImage
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getPrimaryColor
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.custom.tv2Regular
import dk.tv2.android.core.designsystem.custom.compose.noRippleClickable
import dk.tv2.android.core.designsystem.custom.preview.UiModePreviews
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.FontSize
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisode
import dk.tv2.android.core.editorial.domain.entity.podcast.PodcastEpisodePlayingState
import dk.tv2.android.core.editorial.ui.article.util.font.getHeadlineLineHeight
import dk.tv2.android.core.ui.podcasts.composables.SmallPlayButton
import dk.tv2.android.core.editorial.ui.podcastlist.util.PodcastUtil

/**
 * onPlayButtonClick goes only to the play button in the interaction row. onEpisodeClick is wired
 * either to the whole card or to the podcast name, depending on isTeaser.
 */
@Composable
fun LatestPodcastEpisodeView(
    episode: PodcastEpisode,
    onEpisodeClick: (PodcastEpisode) -> Unit,
    onPlayButtonClick: () -> Unit,
    isTeaser: Boolean = false,
) {
    // The order of the modifiers matters. The first 12dp horizontal padding sits outside the
    // background and acts as a margin, while the second padding sits inside it. The 256dp includes
    // that inner padding, leaving 232dp of content: a 96dp image, the 80dp description, the 40dp
    // row and two 8dp gaps add up to exactly 232dp.
    val baseModifier = Modifier
        .height(256.dp)
        .padding(horizontal = 12.dp)
        .background(MaterialTheme.TV2ColorScheme.elevationsPrimary)
        .padding(12.dp)

    // In teaser mode the card itself takes no clicks. The handler moves to the podcast name
    // through the header's onClick below.
    val clickModifier = if (isTeaser) {
        Modifier
    } else {
        Modifier.noRippleClickable { onEpisodeClick(episode) }
    }

    Column(
        modifier = baseModifier.then(clickModifier),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // onClick is non-null only for teasers. PodcastEpisodeHeaderName uses that null check to
        // pick both its colour and whether it is clickable.
        PodcastEpisodeHeader(
            state = episode.playingState,
            name = episode.podcastName,
            title = episode.title,
            imageUrl = episode.imageURL,
            onClick = if (isTeaser) {
                { onEpisodeClick(episode) }
            } else null,
        )
        PodcastEpisodeDescription(episode.description)
        PodcastEpisodeInteractionRow(
            episode = episode,
            onPlayButtonClick = onPlayButtonClick,
        )
    }
}

@Composable
private fun PodcastEpisodeInteractionRow(
    episode: PodcastEpisode,
    onPlayButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PodcastEpisodeTimeLeftText(
            date = episode.date,
            duration = episode.duration,
            progressRatio = episode.progressRatio,
        )
        // With a ratio of 0.5f a half-filled bar follows the time text, and the weighted spacer
        // pushes the play button to the right edge. At 1f or above the order flips: the spacer
        // comes first, so the completed text sits just left of the button.
        if (episode.progressRatio < 1f) {
            PodcastEpisodeLinearProgressIndicator(episode.progressRatio)
            Spacer(Modifier.weight(1f))
        } else {
            Spacer(Modifier.weight(1f))
            PodcastEpisodeCompletedText()
        }
        Spacer(Modifier.width(12.dp))
        // The button shows its playing look only for PLAYING. PAUSED and every other state render
        // it as not playing.
        SmallPlayButton(
            isPlaying = episode.playingState == PodcastEpisodePlayingState.PLAYING,
            onClick = onPlayButtonClick,
        )
    }
}

/**
 * The bar is fixed at 48dp by 2dp, so the filled length is progress times 48dp; for example, 0.5f
 * fills 24dp. The track is the midnight colour at 12 percent alpha.
 */
@Composable
private fun PodcastEpisodeLinearProgressIndicator(progress: Float = 0.25f) {
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .padding(start = 8.dp)
            .width(48.dp)
            .height(2.dp),
        color = getPrimaryColor(),
        trackColor = MaterialTheme.TV2ColorScheme.neutralMidnight.copy(alpha = 0.12f),
    )
}

@Composable
private fun PodcastEpisodeTimeLeftText(
    date: Long,
    duration: Int,
    progressRatio: Float,
) {
    // The result reads as the date, a bullet, then the time left. The time left is computed by
    // PodcastUtil from the full duration and the share already played.
    val dateStr = date.getDateString()
    val timeLeftStr = PodcastUtil.getTimeLeftDisplay(duration, progressRatio)
    Text(
        text = "$dateStr \u2022 $timeLeftStr",
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium,
            lineHeight = 15.4.sp,
        ),
    )
}

@Composable
private fun PodcastEpisodeDescription(description: String) {
    // Compact mode parses the HTML into styled text, and toString keeps only the characters. Tags,
    // links and styling are dropped, while block elements such as paragraphs still end up on
    // separate lines.
    val str = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
    // The fixed 80dp height, the four-line limit and the ellipsis keep the card the same size
    // however long the description is. Without them the 256dp card could not hold the interaction
    // row.
    Text(
        text = str,
        modifier = Modifier.height(80.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = TextStyle(
            color = MaterialTheme.TV2ColorScheme.baseTextSecondary,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Regular,
            lineHeight = getHeadlineLineHeight(FontSize.XXSMALL),
        ),
    )
}

/**
 * The 12dp gap separates the 96dp image from a column holding the name above the title. The column
 * is centred vertically against the image.
 */
@Composable
private fun PodcastEpisodeHeader(
    state: PodcastEpisodePlayingState,
    name: String,
    title: String,
    imageUrl: String,
    onClick: (() -> Unit)? = null,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PodcastEpisodeHeaderImage(imageUrl)
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            PodcastEpisodeHeaderName(name, onClick)
            PodcastEpisodeHeaderTitle(state, title)
        }
    }
}

@Composable
private fun PodcastEpisodeHeaderName(
    name: String,
    onClick: (() -> Unit)? = null,
) {
    // The brand colour marks the name as the clickable target, which happens only in teaser mode.
    // Otherwise the name uses the secondary text colour and takes no clicks.
    val textColor = if (onClick == null) {
        MaterialTheme.TV2ColorScheme.baseTextSecondary
    } else {
        MaterialTheme.TV2ColorScheme.brandNewsPrimary
    }
    Text(
        text = name,
        modifier = if (onClick != null) {
            Modifier.noRippleClickable { onClick() }
        } else {
            Modifier
        },
        style = TextStyle(
            color = textColor,
            fontSize = FontSizes.xSmall,
            fontFamily = tv2Medium
        ),
    )
}

@Composable
private fun PodcastEpisodeHeaderImage(imageUrl: String) {
    // Coil needs a Context to build the request. A transparent image shows while loading and a
    // square placeholder on error. FillBounds stretches the picture to the 96dp square without
    // cropping, so a non-square cover is distorted.
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .error(FallbackImage.PLACEHOLDER_SQUARE)
            .placeholder(FallbackImage.TRANSPARENT)
            .build(),
        contentDescription = "Podcast episode",
        modifier = Modifier.size(96.dp),
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
private fun PodcastEpisodeHeaderTitle(
    state: PodcastEpisodePlayingState,
    title: String,
    animationId: String = "animation",
) {
    // Only PLAYING and PAUSED get the inline animation before the title. Every other state falls
    // to the plain branch, which uses the same colour, size and bold font through a TextStyle
    // instead of a SpanStyle.
    when (state) {
        PodcastEpisodePlayingState.PLAYING, PodcastEpisodePlayingState.PAUSED -> {
            val annotatedString = buildAnnotatedString {
                // The id written here must equal the key in inlineContent below so that Text can
                // match this placeholder to its composable.
                appendInlineContent(animationId)
                append(
                    AnnotatedString(
                        text = title,
                        spanStyle = SpanStyle(
                            color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                            fontSize = FontSizes.medium,
                            fontFamily = tv2Bold
                        ),
                    )
                )
            }

            // The placeholder is a square measured in text units of FontSizes.small. It therefore
            // scales with the user's font size and stays centred on the first line of the title.
            val inlineContent: Map<String, InlineTextContent> = mapOf(
                Pair(
                    // The inline placeholder [animationId] is rendered by
                    // [PodcastEpisodePlayAnimation]
                    animationId,
                    InlineTextContent(
                        Placeholder(
                            width = FontSizes.small,
                            height = FontSizes.small,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                    ) {
                        // PAUSED passes false here, so the animation slot is still drawn but is
                        // told the episode is not playing.
                        PodcastEpisodePlayAnimation(state == PodcastEpisodePlayingState.PLAYING)
                    }
                )
            )

            Text(
                text = annotatedString,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineContent
            )
        }

        else -> {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                    fontSize = FontSizes.medium,
                    fontFamily = tv2Bold,
                ),
            )
        }
    }
}

/**
 * These previews cover three cases: the inactive card at zero progress, a playing card at half
 * progress that shows the bar and inline animation, and a completed card at ratio 1f that shows
 * the completed text instead of the bar.
 */
@UiModePreviews
@Composable
private fun PodcastEpisodePreview() {
    val episode = samplePodcastForPreview()
    TV2NewsTheme {
        LatestPodcastEpisodeView(
            episode = episode,
            onEpisodeClick = {},
            onPlayButtonClick = {},
        )
    }
}

@UiModePreviews
@Composable
private fun PodcastEpisodeInProgressPreview() {
    val episode = samplePodcastForPreview().copy(
        playingState = PodcastEpisodePlayingState.PLAYING,
        progressRatio = 0.5f
    )
    TV2NewsTheme {
        LatestPodcastEpisodeView(
            episode = episode,
            onEpisodeClick = {},
            onPlayButtonClick = {},
        )
    }
}

@UiModePreviews
@Composable
private fun PodcastEpisodeCompletedPreview() {
    val episode = samplePodcastForPreview().copy(
        playingState = PodcastEpisodePlayingState.COMPLETED,
        progressRatio = 1f
    )
    TV2NewsTheme {
        LatestPodcastEpisodeView(
            episode = episode,
            onEpisodeClick = {},
            onPlayButtonClick = {},
        )
    }
}

/**
 * The description holds real HTML with paragraphs, line breaks, an entity, a rule and a styled
 * link. The preview therefore exercises the fromHtml stripping and the four-line ellipsis. The
 * date is in epoch milliseconds as a Long.
 */
private fun samplePodcastForPreview(): PodcastEpisode {
    return PodcastEpisode(
        date = 1689642019000,
        description = "<p>Den 19. februar 2000 vinder Brødrene Olsen det danske Melodi Grand Prix med sangen ‘Smuk som et stjerneskud’. Senere på året går sangen hele vejen og vinder også Eurovision Song Contest.</p><br><p>For journalist og TV-vært Karen Holm bliver den 19. februar en dato, hun aldrig glemmer. Den 29-årige sportsvært bliver hyret ind som vært på showet, selvom hun aldrig har stået på en scene før. Opgaven ændrer Karens arbejdsliv.</p><br><p>I dagens sommerafsnit fortæller hun om følelsen af at blive kastet ud på dybt vand for rullende kameraer.</p><p>&nbsp;</p><p>Medvirkende: Karen Holm</p><p>Vært: Peter Sand</p><p>Produceret af Podads for TV 2</p><p>Lyddesign: Lars Berg</p><p>Tilrettelæggere: Anna Kjær og Sofie Dahl</p><p>Redaktør: Sofie Dahl</p><br /><hr><p style='color:grey; font-size:0.75em;'> Hosted on Acast. See <a style='color:grey;' target='_blank' rel='noopener noreferrer' href='https://acast.com/privacy'>acast.com/privacy</a> for more information.</p>",
        duration = 1754,
        fileLength = 0,
        imageURL = "https://assets.pippa.io/shows/63fc70ee188c3600117f9aab/1680072767389-d44057343c63717c42ee2190447c4457.jpeg",
        mediaURL = "https://sphinx.acast.com/p/open/s/63fc70ee188c3600117f9aab/e/64a51bd70b502b0011e6468d/media.mp3",
        playingState = PodcastEpisodePlayingState.INACTIVE,
        progressRatio = 0f,
        podcastName = "Dato - TV 2s nyhedspodcast",
        podcastId = "64a51bd70b502b0011e6468d",
        referenceId = "70200423",
        title = "DATOen jeg aldrig glemmer - Karen Holm",
        viewType = EditorialViewItemType.PodcastEpisode,
    )
}
