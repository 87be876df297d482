/*
 * A singleton Float callback that accepts any value and ignores it.
 */
package dk.tv2.android.core.ui.reellist

private object ReelListScreenContentFloatHandler : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
