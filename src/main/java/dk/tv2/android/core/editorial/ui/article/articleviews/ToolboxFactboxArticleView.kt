/*
 * Compose container for a toolbox fact box. It resolves the background, draws a bold title only
 * when one is set, then calls content, so the caller decides what the box holds.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.getComposeColor
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialToolboxEmbedContent

/**
 * A fact box from the toolbox: its title above its children, which the caller draws in content.
 * The box's own wrapper colour wins over the article's background colour.
 */
@Composable
fun ToolboxFactboxArticleView(
    item: EditorialToolboxEmbedContent,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The first padding comes before the background, so it acts as a margin outside the coloured
    // box. The second padding adds 12dp inside the box at top and bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .background(getComposeColor(item.wrapperBackgroundColor) ?: backgroundColor)
            .padding(vertical = 12.dp)
            .then(modifier),
    ) {
        if (item.title.isNotBlank()) {
            Text(
                text = item.title,
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            )
        }
        // Children get no horizontal padding from this column and must add their own to line up
        // with the title's 12dp.
        content()
    }
}
