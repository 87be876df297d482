/*
 * Turns a per-item content-type function into an index-based one by looking the item up in items.
 */
package dk.tv2.android.core.editorial.ui.article

class ItemContentType(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return contentType.invoke(items.get(index))
    }
}
