/*
 * Bundles the text to share, an optional subject, and a callback that runs after the share chooser
 * is launched.
 */
package dk.tv2.android.core.common.sharesheet

data class AndroidShareSheet(
    val text: String,
    val subject: String = "",
    val onSuccess: () -> Unit = {}
)
