/*
 * Serializable arguments for the my-page fragment, defaulting to an unknown app and an empty
 * version.
 */
package dk.tv2.android.core.ui.mypage

import dk.tv2.android.core.common.util.AppIdentifier
import java.io.Serializable

data class CoreMyPageFragmentArgs(
    val appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN,
    val versionName: String = "",
) : Serializable
