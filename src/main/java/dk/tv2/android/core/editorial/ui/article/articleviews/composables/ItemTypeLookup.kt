/*
 * Turns an index into the content-type function's result for the item at that index.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

internal class ItemTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
