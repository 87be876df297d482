package dk.tv2.android.core.editorial.ui.article.articleviews.teaserdeck

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import dk.tv2.android.core.common.kotlin.buildPersistentList
import dk.tv2.android.core.common.resolver.ResolverAction

internal object ComposableSingletonsTeaserDeckViewKt {
    // Preview content: a deck of five copies of the sample teaser with numbered headlines.
    val teaserDeckContent: @Composable () -> Unit = {
        TeaserDeckViewContent(
            buildPersistentList {
                // Indices run 0 to 4, so headlines read "Teaser 0" through "Teaser 4"; each copy
                // changes only the headline.
                for (index in 0 until 5) {
                    add(teaser.copy(headline = "Teaser $index"))
                }
            },
            false,
            { _: ResolverAction -> },
        )
    }

    /**
     * Wraps the deck in a Surface so it renders with the theme's background and content colours.
     */
    val teaserDeckPreview: @Composable () -> Unit = {
        Surface(content = teaserDeckContent)
    }
}
