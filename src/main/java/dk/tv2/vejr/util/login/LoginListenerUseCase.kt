/*
 * Forwards adding and removing a login listener straight to the injected Tv2Login, with no state
 * of its own.
 */
package dk.tv2.vejr.util.login

import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login

class LoginListenerUseCase(private val tv2Login: Tv2Login) {

    fun setLoginListener(listener: LoginListener) {
        tv2Login.setLoginListener(listener)
    }

    fun removeLoginListener(listener: LoginListener) {
        tv2Login.removeLoginListener(listener)
    }
}
