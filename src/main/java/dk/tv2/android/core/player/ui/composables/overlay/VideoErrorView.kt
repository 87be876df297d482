/*
 * Shows a video error as a centered column of white content filling the available space: an icon,
 * a title and an optional subtitle. All three come from resource ids carried by the given
 * BrightcoveError and are resolved during composition. A preview renders the view for each error
 * supplied by a preview provider, in both light and dark themes.
 */
package dk.tv2.android.core.player.ui.composables.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.widget.FontSize
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.player.entity.BrightcoveError

@Composable
fun VideoErrorView(
    error: BrightcoveError,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is applied first and the caller's modifier is chained after it with then, so
    // callers can add padding or background but the view still takes the full available space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description leaves the icon out of accessibility output; the title text
        // below carries the message.
        Icon(
            painter = painterResource(id = error.iconResId),
            contentDescription = null,
            modifier = Modifier.size(36.dp),
            tint = TV2Colors.WHITE,
        )
        TV2Text(
            text = stringResource(id = error.titleResId),
            style = TV2TextStyle.Marker(FontSize.Medium),
            modifier = Modifier.padding(top = 12.dp),
            color = TV2Colors.WHITE,
            textAlign = TextAlign.Center,
        )
        // The subtitle is optional: when subtitleResId is null, the column holds only the icon and
        // the title.
        error.subtitleResId?.let {
            TV2Text(
                text = stringResource(id = it),
                style = TV2TextStyle.Body(FontSize.Medium),
                modifier = Modifier.padding(top = 8.dp),
                color = TV2Colors.WHITE,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun ErrorOverlayPreview(@PreviewParameter(VideoErrorOverlayViewProvider::class) error: BrightcoveError) {
    VideoErrorView(error)
}
