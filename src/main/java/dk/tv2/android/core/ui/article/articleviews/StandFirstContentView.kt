/*
 * Draws an editorial standfirst as one bold, full-width heading on a padded row in the theme's
 * background colour. The preview builds sample content and renders it inside the library theme.
 */
package dk.tv2.android.core.ui.article.articleviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import dk.tv2.android.core.domain.entity.ViewItemType
import dk.tv2.android.core.domain.entity.article.EditorialStandfirstContent
import dk.tv2.android.core.ui.theme.CorelibrariesTheme
import dk.tv2.android.core.ui.theme.articleOuterPadding
import dk.tv2.android.core.ui.theme.coreCustomColorScheme
import dk.tv2.android.core.ui.theme.headingL
import dk.tv2.android.core.ui.util.compose.tv2Bold

/**
 * Only reads the standFirst text from content; the type field is ignored here.
 */
@Composable
fun StandFirstContentView(content : EditorialStandfirstContent) {

    // Background is applied before padding, so the padded margin is filled with the background
    // colour too.
    Row(
        modifier = Modifier
            .background(MaterialTheme.coreCustomColorScheme.background)
            .padding(articleOuterPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null standFirst becomes an empty string, so the row and its padding still take space.
        // fillMaxWidth makes long text wrap within the row's padded width.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = content.standFirst ?: "",
            color = MaterialTheme.coreCustomColorScheme.baseTextPrimary,
            style = MaterialTheme.typography.headingL,
            fontFamily = tv2Bold
        )
    }
}

@Preview
@Composable
fun StandFirstContentViewPreview() {
    val content =
        EditorialStandfirstContent(ViewItemType.StandFirstArticle,"StandFirstArticle. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Aenean rhoncus nec dui..")

    // The view reads its colours and typography through MaterialTheme, so the preview wraps it in
    // the library theme.
    CorelibrariesTheme {
        Surface {
                StandFirstContentView(content)
        }
    }
}
