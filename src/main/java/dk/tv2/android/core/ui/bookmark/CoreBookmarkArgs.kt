/*
 * Serializable fragment argument carrying the app identifier, UNKNOWN by default.
 */
package dk.tv2.android.core.ui.bookmark

import dk.tv2.android.core.common.util.AppIdentifier
import java.io.Serializable

data class CoreBookmarkArgs(
    val appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN,
) : Serializable
