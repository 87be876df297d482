package dk.tv2.android.login.exception

/**
 * Thrown when no valid login credentials can be had: none stored, renewal failed, or the login
 * itself failed or was cancelled.
 */
class NoLoginCredentialsException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Exception(message, cause)
