/*
 * Index mapping that returns its argument unchanged, like ReelListIndexIdentity.
 */
package dk.tv2.android.core.ui.reellist

internal object ReelListIndexIdentityTwo : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return index
    }
}
