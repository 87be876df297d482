/*
 * Turns a per-item key function into an index-based one by looking up items.
 */
package dk.tv2.android.core.editorial.ui.article

class ItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
