/*
 * Holds an alpha that play() snaps to fully opaque and then fades to transparent over 800 ms,
 * giving a one-shot flash.
 */
package dk.tv2.android.core.editorial.ui.reellist.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

class AnimatableButtonState(initialAlpha: Float = 0f) {
    private val animatable = Animatable(initialAlpha)
    val alpha: Float get() = animatable.value

    suspend fun play() {
        animatable.snapTo(1f)
        animatable.animateTo(0f, animationSpec = tween(800))
    }
}
