/*
 * Item click handler that ignores the item it is given.
 */
package dk.tv2.android.core.ui.login

object PreviewItemClick : (LoginFeatureBottomSheetPagerItem) -> Unit {
    override fun invoke(it: LoginFeatureBottomSheetPagerItem) = Unit
}
