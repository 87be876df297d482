/*
 * Turns an index into the key function's result for the item at that index.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

internal class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
