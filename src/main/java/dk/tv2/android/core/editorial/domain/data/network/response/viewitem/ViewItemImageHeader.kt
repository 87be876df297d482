/*
 * Describes an image header view item with four image URLs, one for each pairing of wide or
 * compact layout with dark or light theme.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ViewItemImageHeader(
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
    override val viewType: EditorialViewItemType = EditorialViewItemType.ImageHeader,
    @SerializedName("alignment")
    val horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER,
    val contentMode: ImageContentMode,
    val darkCompactURL: String,
    val darkWideURL: String,
    val height: Int?,
    val lightCompactURL: String,
    val lightWideURL: String
) : EditorialViewItem {

    /**
     * For example, isWide true with isDark true returns darkWideURL, while both false fall to the
     * else branch, lightCompactURL.
     */
    fun getUrl(isWide: Boolean, isDark: Boolean): String = when {
        isWide && isDark -> darkWideURL
        isWide && !isDark -> lightWideURL
        !isWide && isDark -> darkCompactURL
        else -> lightCompactURL
    }
}
