/*
 * Maps an integer key to twice its value, so 5 becomes 10.
 */
package dk.tv2.android.core.ui.podcasts.episode

internal object BackwardButtonLambda : (Int) -> Int {
    override fun invoke(key: Int): Int = key.times(2)
}
