/*
 * A singleton String callback that takes any input and ignores it.
 */
package dk.tv2.android.core.ui.reellist

private object ReelListScreenStringHandler : (String) -> Unit {
    override fun invoke(input: String) {}
}
