/*
 * Wraps a ShowArticleData callback as its own function object, passing each received value
 * unchanged to the wrapped receiver.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

import dk.tv2.android.core.editorial.domain.entity.article.ShowArticleData

internal class ShowArticleDataForwarder(
    private val receiver: (ShowArticleData) -> Unit,
) : (ShowArticleData) -> Unit {

    override fun invoke(showArticleData: ShowArticleData) {
        receiver(showArticleData)
    }
}
