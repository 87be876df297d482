/*
 * Draws a pill-shaped button that tells a live blog reader new posts exist, or draws nothing when
 * hidden. The public composable decides visibility and button styling, then hands its content to a
 * private row holding an upward chevron and a localized title. Clicks go straight to the caller's
 * onClick callback.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.editorial.R

@Composable
fun LiveBlogNewPostButton(
    isShown: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early emits no node at all, so a hidden button takes up no layout space instead of
    // sitting there invisible.
    if (!isShown) return
    // Zero content padding leaves all inner spacing to the row's 16 dp by 10 dp padding, and a
    // null elevation draws no shadow.
    Button(
        onClick = onClick,
        modifier = Modifier.then(modifier),
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.TV2ColorScheme.neutralMidnight,
            contentColor = TV2Colors.WHITE
        ),
        elevation = null,
        contentPadding = PaddingValues(0.dp)
    ) {
        LiveBlogNewPostButtonText()
    }
}

@Composable
private fun LiveBlogNewPostButtonText() {
    Row(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = 10.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and the text both use elevationsBackground, which overrides the white
        // contentColor set on the button.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.TV2ColorScheme.elevationsBackground
        )
        Text(
            text = stringResource(R.string.live_blog_new_post_button_title),
            color = MaterialTheme.TV2ColorScheme.elevationsBackground,
            fontSize = FontSizes.small,
            fontFamily = tv2Medium
        )
    }
}
