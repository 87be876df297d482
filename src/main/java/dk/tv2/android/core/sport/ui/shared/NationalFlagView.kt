/*
 * A Compose component that draws a fixed flag image with a localized content description, sized
 * through the caller's modifier.
 */
package dk.tv2.android.core.sport.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dk.tv2.android.core.sport.R

@Composable
fun NationalFlagView(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.flag_dk),
        contentDescription = stringResource(id = R.string.broadcast_schedule_danish_participant_description),
        modifier = modifier
            .aspectRatio(1.5f)
    )
}
