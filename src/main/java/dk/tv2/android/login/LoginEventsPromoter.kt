package dk.tv2.android.login

import dk.tv2.android.login.credentials.LoginCredentials

class LoginEventsPromoter {
    /**
     * Plain ArrayList: adding the same listener twice delivers each event twice, and removal drops
     * one entry.
     */
    var listeners: MutableList<LoginListener> = ArrayList()

    fun addListener(listener: LoginListener) {
        this.listeners.add(listener)
    }

    fun removeListener(listener: LoginListener) {
        this.listeners.remove(listener)
    }

    fun onLogin(loginCredentials: LoginCredentials) {
        // Iterates a snapshot of the list, so a listener may remove itself during the callback.
        for (listener in listeners.toList()) {
            listener.onLogin(loginCredentials)
        }
    }

    fun onLogout() {
        for (listener in listeners.toList()) {
            listener.onLogout()
        }
    }
}
