package dk.tv2.android.login.consent

/**
 * Signalled when the user presses logout during the consents flow.
 */
class LogoutError: RuntimeException()
