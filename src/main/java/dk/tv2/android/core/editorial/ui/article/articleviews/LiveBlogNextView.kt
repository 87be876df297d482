/*
 * Renders a centered pill-shaped button that asks for earlier live blog items and hands the given
 * content back to the caller when tapped. LiveBlogNextView lays out the row, the button helper
 * sets shape and colors, and the content helper stacks a label and a spinner in one box. The view
 * keeps no state of its own: the caller owns isLoading and must switch it when a load starts and
 * finishes, which swaps the label for the spinner.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.TV2Colors
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.tv2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.spinner.CustomSpinner
import dk.tv2.android.core.designsystem.custom.tv2Medium
import dk.tv2.android.core.designsystem.widget.UiModeNoSystemPreviews
import dk.tv2.android.core.editorial.R
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogNextContent

@Composable
internal fun LiveBlogNextView(
    content: LiveBlogNextContent,
    isLoading: Boolean,
    onLoadPreviousItemsButtonClick: (LiveBlogNextContent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the fixed padding and full width, so it adds to these
    // defaults rather than replacing them.
    Row(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 18.dp)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // The lambda captures the content from this composition, so a tap reports the object that
        // was last passed in.
        LiveBlogNextLoadPreviousButton(
            onClick = { onLoadPreviousItemsButtonClick(content) }
        ) {
            LiveBlogNextLoadPreviousButtonContent(isLoading)
        }
    }
}

@Composable
private fun LiveBlogNextLoadPreviousButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The zero content padding leaves all spacing to the label's own 16 dp by 10 dp padding, so
    // the pill's size follows the label.
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = null,
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(
            MaterialTheme.tv2ColorScheme.neutralMidnight,
            TV2Colors.WHITE
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        content()
    }
}

@Composable
private fun LiveBlogNextLoadPreviousButtonContent(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Text and spinner share the same box so the button keeps its size while loading
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The two flags are opposites, so only one of label and spinner is visible at a time.
        LiveBlogNextLoadPreviousButtonContentText(!isLoading)
        LiveBlogNextLoadPreviousButtonContentSpinner(isLoading)
    }
}

@Composable
private fun LiveBlogNextLoadPreviousButtonContentText(
    isShown: Boolean,
) {
    val modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 10.dp)
    val text = stringResource(id = R.string.live_blog_next_view_button_previous)
    // The label is made transparent instead of being left out, so it still takes up space and the
    // box keeps the label's size while the 24 dp spinner is centered over it.
    val color = if (isShown) MaterialTheme.tv2ColorScheme.elevationsBackground else Color.Transparent
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = FontSizes.small,
        fontFamily= tv2Medium
    )
}

@Composable
private fun LiveBlogNextLoadPreviousButtonContentSpinner(
    isShown: Boolean,
) {
    // The spinner is skipped entirely when hidden, since the label alone decides the box size.
    if (!isShown) return
    val color = MaterialTheme.tv2ColorScheme.brandNewsPrimaryInverted
    CustomSpinner(size = 24, color = color)
}

@UiModeNoSystemPreviews
@Composable
private fun LiveBlogNextViewPreview() {
    TV2NewsTheme {
        // With isLoading false, the preview shows the label state.
        LiveBlogNextView(
            content = LiveBlogNextContent(nextId = "id", page = 1),
            isLoading = false,
            onLoadPreviousItemsButtonClick = { }
        )
    }
}
