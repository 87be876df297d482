package dk.tv2.android.core.ui.reellist.composables

/**
 * The reel list's button animation state is the editorial UI's.
 */
typealias AnimatableButtonState = dk.tv2.android.core.editorial.ui.reellist.composables.AnimatableButtonState
