/*
 * Index mapping that returns its argument unchanged, e.g. 3 gives 3.
 */
package dk.tv2.android.core.ui.reellist

internal object ReelListIndexIdentity : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return index
    }
}
