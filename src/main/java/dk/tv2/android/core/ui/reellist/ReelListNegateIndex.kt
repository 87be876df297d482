/*
 * Maps an index to its negation, e.g. 2 gives -2, 0 gives 0.
 */
package dk.tv2.android.core.ui.reellist

internal object ReelListNegateIndex : (Int) -> Int {
    override fun invoke(index: Int): Int {
        return -index
    }
}
