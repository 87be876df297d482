/*
 * Shows an embedded editorial video as a player above its description text.
 * VideoArticleContentView turns the nullable video data on EditorialVideoContent into a Video and
 * hands it to VideoPlayer, together with a per-instance player id and the caller's
 * currentPlayerId. Player unmute events go straight back to the caller through onPlayerUnMute.
 * VideoArticleContentViewPreview calls the view with sample content.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.VideoType
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialVideoContent
import dk.tv2.android.core.domain.entity.video.PlayerConfiguration
import dk.tv2.android.core.domain.entity.video.Video
import dk.tv2.android.core.ui.theme.body2XS
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Regular
import dk.tv2.android.core.ui.video.ui.videoplayer.VideoPlayer
import java.util.UUID

@Composable
fun VideoArticleContentView(
    content: EditorialVideoContent,
    currentPlayerId: String,
    onPlayerUnMute: (String) -> Unit,
    ppid: String? = null,
) {
    // rememberSaveable keeps the same random id across recomposition and saved-state restore, so
    // VideoPlayer is not handed a new playerId to compare against currentPlayerId each time.
    val playerId = rememberSaveable { UUID.randomUUID().toString() }
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.coreCustomColorScheme.background)
            .fillMaxWidth(),
    ) {
        // The width-to-height ratio of 1.78 sets the player's height from its width, so a 356 dp
        // wide box is 200 dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.78f),
        ) {
            // Each field falls back to an empty string when content.video or that field is null,
            // so a Video is built even without any video data.
            VideoPlayer(
                video = Video(
                    content.video?.accountId.orEmpty(),
                    content.video?.adUrl.orEmpty(),
                    content.video?.livestreamId.orEmpty(),
                    content.video?.policyKey.orEmpty(),
                    content.video?.image.orEmpty(),
                    content.video?.title.orEmpty(),
                    content.video?.videoId.orEmpty(),
                ),
                playerId = playerId,
                currentPlayerId = currentPlayerId,
                playerConfiguration = PlayerConfiguration(
                    autoPlayEnabled = !content.autoplayDisabled &&
                        content.viewType != ViewItemType.VideoEmbedArticle,
                ),
                onPlayerUnmute = onPlayerUnMute,
            )
        }

        Row(
            horizontalArrangement = Arrangement.Center,
        ) {
            // A null description is shown as empty text, so the Row and its padding stay in the
            // layout either way.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                text = content.description.orEmpty(),
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontFamily = tv2Regular,
                style = MaterialTheme.typography.body2XS,
            )
        }
    }
}

@Composable
fun VideoArticleContentViewPreview() {
    // The sample content uses viewType VideoEmbedArticle, so autoplay is off here although
    // autoplayDisabled is false.
    VideoArticleContentView(
        content = EditorialVideoContent(
            autoplayDisabled = false,
            description = "I den østlige del af Ukraine i Donbas-regionen forbereder ukrainerne sig på det, de forventer bliver den næste store russiske offensiv.",
            duration = "00:07",
            genre = "default",
            header = "Midnattens komme markeres på Nørre Bodega i København",
            images = null,
            imageUrl = "https://images.example/mpx/1998255171713_10762103-6a1e-4a5d-9d8f-e7b7d57361ec.jpg?w=1242&h=699&q=60&crop=faces&auto=format&fit=crop",
            previewVideoUrl = "https://videos.example/flex/10762103-6a1e-4a5d-9d8f-e7b7d57361ec.mp4",
            publicationDate = 1643690512000L,
            id = "Ewdw72znc0vjVzuwz2J3D7BP8hH_Xfg4",
            type = VideoType.BRIGHTCOVE,
            video = VideoEntity.empty(),
            viewType = ViewItemType.VideoEmbedArticle,
        ),
        currentPlayerId = "",
        onPlayerUnMute = {},
    )
}
