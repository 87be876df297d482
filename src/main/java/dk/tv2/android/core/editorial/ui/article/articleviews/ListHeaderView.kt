/*
 * Renders an editorial list header's title as one bold, small line of primary-colored text in
 * sentence case. A Column wraps a single full-width Row that holds the Text, and the preview feeds
 * it a sample header.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview as DefaultPreview

import dk.tv2.android.core.designsystem.TV2ColorScheme
import dk.tv2.android.core.designsystem.custom.FontSizes
import dk.tv2.android.core.designsystem.custom.tv2Bold
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialListHeader
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

import java.util.Locale

@Composable
fun ListHeaderView(content: EditorialListHeader, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is chained after fillMaxWidth, wrapContentHeight and the 10dp
        // padding, so it acts on the area inside that padding and adds to the sizing rather than
        // replacing it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(10.dp)
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Lowercasing the whole title first means only the first character ends up uppercase,
            // e.g. "SE OGSÅ" becomes "se også" and then "Se også". An empty title stays empty.
            val text = content.title.lowercase().replaceFirstChar { it.titlecase(Locale.getDefault()) }
            Text(
                text = text,
                color = MaterialTheme.TV2ColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Bold
            )
        }
    }
}

@DefaultPreview
@Composable
private fun ListHeaderViewPreview() {
    // ListHeaderView reads only the title, so the empty textColor does not affect the preview.
    ListHeaderView(
        EditorialListHeader(
            viewType = EditorialViewItemType.ListHeader,
            title = "Se også",
            textColor = ""
        )
    )
}
