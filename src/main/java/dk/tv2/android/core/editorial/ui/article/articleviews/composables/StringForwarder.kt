/*
 * Forwards every string it is invoked with to the wrapped receiver.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

internal class StringForwarder(
    private val receiver: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(value: String) {
        receiver(value)
    }
}
