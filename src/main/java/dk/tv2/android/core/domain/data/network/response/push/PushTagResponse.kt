/*
 * One push tag entry; absent fields default to null, false, zero or an empty sound.
 */
package dk.tv2.android.core.domain.data.network.response.push

data class PushTagResponse(
    val tag: String? = null,
    val name: String? = null,
    val description: String? = null,
    val sectionId: String? = null,
    val isPrimary: Boolean = false,
    val sortOrder: Int = 0,
    val customSound: String = ""
)
