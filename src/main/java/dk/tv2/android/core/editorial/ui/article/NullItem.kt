/*
 * Function object that ignores its argument and always returns null.
 */
package dk.tv2.android.core.editorial.ui.article

object NullItem : (Any) -> Any? {
    override fun invoke(type: Any): Nothing? {
        return null
    }
}
