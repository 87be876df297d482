package dk.tv2.android.core.ui.reellist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import dk.tv2.android.core.common.datetime.getTeaserTimestamp
import dk.tv2.android.core.editorial.ui.reellist.composables.CoreReelListInfoBox
import dk.tv2.android.core.player.entity.CoreVideo

/**
 * Animated visibility content of ReelListVerticalPagerItem.
 * Encapsulates logic to invoke CoreReelListInfoBox with appropriate parameters.
 *
 * @param video The CoreVideo object containing relevant video metadata.
 * @param onCTAButtonClick Lambda for CTA button click.
 * @param onShowMoreButtonClick Lambda for show more button click.
 * @param onShowLessButtonClick Lambda for show less button click.
 */
private class ReelListInfoBoxContent(
    private val video: CoreVideo,
    private val onCTAButtonClick: () -> Unit,
    private val onShowMoreButtonClick: () -> Unit,
    private val onShowLessButtonClick: () -> Unit,
) {
    /**
     * The scope parameter is unused; it exists only so this matches the AnimatedVisibility content
     * signature.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        CoreReelListInfoBox(
            display = video.isInfoBoxExpanded,
            label = video.label,
            teaserTimestamp = video.date?.getTeaserTimestamp(),
            description = video.description,
            buttonTitle = if (!video.deeplink.isNullOrBlank()) video.buttonTitle ?: "Læs mere her" else null,
            onCTAButtonClick = onCTAButtonClick,
            onShowMoreButtonClick = onShowMoreButtonClick,
            onShowLessButtonClick = onShowLessButtonClick,
            modifier = Modifier.zIndex(1f),
        )
    }
}
