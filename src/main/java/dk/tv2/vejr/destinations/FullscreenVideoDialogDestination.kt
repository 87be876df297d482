/*
 * Describes the dialog that plays one CoreVideo full screen. invoke turns the video into the path
 * fullscreen_video_dialog/<serialised video> through coreVideoNavType, and navigation matches that
 * path against route, which has a single {video} placeholder. On arrival, argsFrom reads the video
 * back from a Bundle or a SavedStateHandle with the same nav type, and Content hands it to
 * FullscreenVideoDialog. The writer in invoke and the readers in argsFrom must stay the same nav
 * type, or the video is lost on the way.
 */
package dk.tv2.vejr.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import dk.tv2.android.core.player.entity.CoreVideo
import dk.tv2.vejr.main.navigation.dialog.FullscreenVideoDialog
import dk.tv2.vejr.navtype.coreVideoNavType

/**
 * Navigation Destination for the [FullscreenVideoDialog] dialog.
 */
object FullscreenVideoDialogDestination : TypedDestination<FullscreenVideoDialogDestination.NavArgs> {

    data class NavArgs(
        val video: CoreVideo
    )

    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.video)

    operator fun invoke(
        video: CoreVideo
    ): Direction = Direction("$baseRoute/${coreVideoNavType.serializeValue(video)}")

    override val baseRoute: String = "fullscreen_video_dialog"

    override val route: String = "$baseRoute/{video}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("video") { type = coreVideoNavType })

    override val style: DestinationStyle = DestinationStyle.Dialog

    /**
     * A missing video is an error rather than a default, because the dialog has nothing to play
     * without one.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        video = coreVideoNavType.safeGet(bundle, "video")
            ?: throw RuntimeException("'video' argument is mandatory, but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        video = coreVideoNavType.get(savedStateHandle, "video")
            ?: throw RuntimeException("'video' argument is mandatory, but was not present!")
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        FullscreenVideoDialog(video = navArgs.video, navigator = destinationsNavigator)
    }
}
