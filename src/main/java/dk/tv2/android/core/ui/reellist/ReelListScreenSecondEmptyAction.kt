/*
 * A singleton no-argument callback whose invocation leaves everything unchanged.
 */
package dk.tv2.android.core.ui.reellist

private object ReelListScreenSecondEmptyAction : () -> Unit {
    override fun invoke() {}
}
