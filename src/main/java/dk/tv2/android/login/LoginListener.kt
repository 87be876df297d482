/*
 * Callbacks that LoginEventsPromoter invokes on login, with the credentials, and on logout.
 */
package dk.tv2.android.login

import dk.tv2.android.login.credentials.LoginCredentials

interface LoginListener {
    fun onLogin(loginCredentials: LoginCredentials)
    fun onLogout()
}
