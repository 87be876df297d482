/*
 * Carries one video id, which stays null when the reply has none.
 */
package dk.tv2.android.core.common.network

data class ReelsDeckResponse(val videoId: String?)
