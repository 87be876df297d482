/*
 * Draws an editorial list header as a single bold, small-font title line on the themed background,
 * with the title forced into sentence case, plus a design-time preview that feeds it a sample
 * header.
 */
package dk.tv2.android.core.ui.article

import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialListHeader
import dk.tv2.android.core.ui.theme.FontSizes
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.util.compose.tv2Bold
import java.util.Locale

/**
 * Only the header's title is read, so the other fields of the header do not change what is drawn.
 */
@Composable
fun ListHeaderView(content: EditorialListHeader) {
    // The background comes from the custom color scheme, so the header follows the active theme.
    Column(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Applies 10 dp padding on every side; for example "NYHEDER I DAG" shows as "Nyheder i
        // dag", and an empty title stays empty because there is no first character to capitalize.
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Sentence case: lowercase the whole title, then capitalize its first letter
            Text(
                text = content.title.lowercase(Locale.ROOT)
                    .replaceFirstChar { it.titlecase(Locale.getDefault()) },
                color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
                fontSize = FontSizes.small,
                fontFamily = tv2Bold,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ListHeaderViewPreview() {
    // This sample title is already in sentence case, so the preview shows it unchanged.
    val listHeader = EditorialListHeader(viewItemType = ViewItemType.ListHeader, title = "Se også")
    ListHeaderView(listHeader)
}
