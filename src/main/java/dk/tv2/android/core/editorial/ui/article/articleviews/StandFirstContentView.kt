/*
 * Renders an article's standfirst text in a padded row, styled from the content's own text style
 * and size. A preview shows it inside the news theme. The Row applies the article outer padding
 * and then the caller's modifier. It holds one full-width column with a single text.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.android.core.designsystem.TV2NewsTheme
import dk.tv2.android.core.designsystem.custom.articleOuterPadding
import dk.tv2.android.core.designsystem.widget.TV2Text
import dk.tv2.android.core.designsystem.widget.TV2TextStyle
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialStandfirstContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialViewItemType

@Composable
fun StandFirstContentView(
    content: EditorialStandfirstContent,
    modifier: Modifier = Modifier
) {
    // Outer padding comes before the caller's modifier, so any padding the caller adds lands
    // inside the article padding.
    Row(
        modifier = Modifier
            .padding(articleOuterPadding)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TV2Text(
                modifier = Modifier.fillMaxWidth(),
                text = content.standFirst.orEmpty(),
                style = TV2TextStyle.parse(
                    content.textStyle,
                    content.textSize,
                    1.2
                )
            )
        }
    }
}

@Preview
@Composable
private fun StandFirstContentViewPreview() {
    // The null text size and style are the same null inputs that TV2TextStyle.parse receives for
    // content without its own styling.
    val demoContent = EditorialStandfirstContent(
        viewType = EditorialViewItemType.StandFirstArticle,
        standFirst = "StandFirstArticle. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Aenean rhoncus nec dui..",
        textSize = null,
        textStyle = null,
    )
    TV2NewsTheme {
        Surface {
            StandFirstContentView(demoContent)
        }
    }
}
