/*
 * Third no-argument callback that likewise does nothing when invoked.
 */
package dk.tv2.android.core.ui.login

object PreviewNoOpThird : () -> Unit {
    override fun invoke() = Unit
}
