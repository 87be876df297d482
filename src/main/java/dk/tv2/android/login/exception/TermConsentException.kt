/*
 * Holds the details of a term-consent failure, with defaults for every field.
 */
package dk.tv2.android.login.exception

class TermConsentException(
    override val message: String? = null,
    override val cause: Throwable? = null,
    val termId: Int = -1,
    val termConditionType: String = "",
    val termConditionSubType: String = "",
    val termContextText: String = ""
) : Exception(message, cause)
