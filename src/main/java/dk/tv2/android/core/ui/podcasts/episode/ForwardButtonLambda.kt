/*
 * Maps an integer key to minus twice its value, so 5 becomes -10.
 */
package dk.tv2.android.core.ui.podcasts.episode

internal object ForwardButtonLambda : (Int) -> Int {
    override fun invoke(key: Int): Int = key.times(2).times(-1)
}
