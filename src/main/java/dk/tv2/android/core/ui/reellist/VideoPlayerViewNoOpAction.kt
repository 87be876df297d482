/*
 * A callback that does nothing when invoked, for where a () -> Unit is required.
 */
package dk.tv2.android.core.ui.reellist

private object VideoPlayerViewNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
