/*
 * A private handler that takes a string and does nothing with it.
 */
package dk.tv2.android.core.ui.util.compose.markdown

private object MDHeadingCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
