/*
 * Wraps a string callback and passes each value straight to it.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

internal class OtherStringForwarder(
    private val receiver: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(value: String) {
        receiver(value)
    }
}
