/*
 * Negates an index, so 3 becomes -3 and 0 stays 0.
 */
package dk.tv2.android.core.ui.reellist

object CoreReelListIndexNegation : (Int) -> Int {
    override fun invoke(
        it: Int,
    ): Int = -it
}
