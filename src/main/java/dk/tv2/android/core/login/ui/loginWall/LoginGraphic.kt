/*
 * Wraps a single Graphic key; DEFAULT picks KEY_ART_A.
 */
package dk.tv2.android.core.login.ui.loginWall

data class LoginGraphic(
    val graphicKey: Graphic
) {
    companion object {
        val DEFAULT = LoginGraphic(
            graphicKey = Graphic.KEY_ART_A
        )
    }
}
