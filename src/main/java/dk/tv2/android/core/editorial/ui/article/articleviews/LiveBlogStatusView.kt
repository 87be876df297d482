/*
 * Shows a live blog's status line as bold, extra-large text that the reader can select and copy,
 * tinted by a colour name from the caller.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.tv2.android.core.designsystem.primary
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LiveBlogStatusContent

@Composable
internal fun LiveBlogStatusView(
    item: LiveBlogStatusContent,
    tintColor: String,
    modifier: Modifier = Modifier,
) {
    // Modifier.then(modifier) yields the caller's modifier unchanged, so it styles the selection
    // wrapper rather than the text itself.
    SelectionContainer(modifier = Modifier.then(modifier)) {
        // If getComposeColor gives null for the tint name, the theme's primary colour is used. The
        // two padding calls stack, giving 12dp on each side and 8dp below.
        Text(
            item.status,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(bottom = 8.dp),
            color = getComposeColor(tintColor) ?: MaterialTheme.primary,
            fontSize = FontSizes.xLarge,
            fontFamily = tv2Bold,
        )
    }
}
