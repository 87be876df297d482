/*
 * Request body for accepting a consent. @Keep stops code shrinking from removing or renaming its
 * fields.
 */
package dk.tv2.android.login.consent

import androidx.annotation.Keep

@Keep
data class AcceptRequest(
    val id: Int,
    val conditionType: String,
    val consentText: String,
    val action: String,
    val contextApplication: String,
    val contextPlatform: String = "android"
)
