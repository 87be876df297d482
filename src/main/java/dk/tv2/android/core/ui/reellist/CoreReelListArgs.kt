/*
 * Bundles the inputs for the reel list screen; every field has a default, so an empty instance is
 * still usable.
 */
package dk.tv2.android.core.ui.reellist

import dk.tv2.android.core.common.util.AppIdentifier
import dk.tv2.android.core.player.entity.CoreVideo

import java.io.Serializable

/**
 * It is stored with putSerializable, so every non-null field value must also be Serializable at
 * runtime.
 */
data class CoreReelListArgs(
    val appIdentifier: AppIdentifier = AppIdentifier.UNKNOWN,
    val navigationSource: String = "",
    val reelId: String? = null,
    val video: CoreVideo? = null,
    val dataContext: String? = null,
) : Serializable
