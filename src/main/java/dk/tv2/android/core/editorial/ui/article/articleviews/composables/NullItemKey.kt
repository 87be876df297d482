/*
 * A key function that ignores its argument and always returns null.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

internal object NullItemKey : (Any?) -> Nothing? {

    override fun invoke(value: Any?): Nothing? = null
}
