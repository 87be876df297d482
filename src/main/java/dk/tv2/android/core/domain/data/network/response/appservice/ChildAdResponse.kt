/*
 * Describes one child ad entry; every field may be missing and read as null.
 */
package dk.tv2.android.core.domain.data.network.response.appservice

data class ChildAdResponse(
    val adZone: String?,
    val canBeFluid: Boolean?,
    val guid: String?,
    val sizes: List<Int>?,
)
