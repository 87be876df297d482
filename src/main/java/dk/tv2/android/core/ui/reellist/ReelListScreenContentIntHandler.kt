/*
 * A singleton Int callback that accepts any value and discards it.
 */
package dk.tv2.android.core.ui.reellist

private object ReelListScreenContentIntHandler : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
