/*
 * Holds one item from an app-service response; every field is nullable and has no default, so a
 * caller must pass each one and any value may be null.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

data class ItemResponse(
    val cellType: String?,
    val height: Int?,
    val image: String?,
    val isBreaking: Boolean?,
    val isLarge: Boolean?,
    val isLive: Boolean?,
    val label: String?,
    val labelColor: String?,
    val provider: String?,
    val referenceId: String?,
    val referenceType: String?,
    val showsTimeAsTagLine: Boolean?,
    val textColor: String?,
    val textSize: String?,
    val time: Long?,
    val title: String?
)
