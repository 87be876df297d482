/*
 * Callback that takes no arguments and does nothing when invoked.
 */
package dk.tv2.android.core.ui.login

object PreviewNoOpFirst : () -> Unit {
    override fun invoke() = Unit
}
