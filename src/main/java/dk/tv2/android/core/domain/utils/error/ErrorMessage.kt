package dk.tv2.android.core.domain.utils.error

/**
 * A failure handed to the screens: where it happened and the exception's message.
 */
data class ErrorMessage(val title: String, val message: String)
