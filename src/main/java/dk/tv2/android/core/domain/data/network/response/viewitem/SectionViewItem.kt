/*
 * Describes a section by id and title, with an optional image URL, and is Serializable; its
 * viewType defaults to Section.
 */
package dk.tv2.android.core.domain.data.network.response.viewitem

import java.io.Serializable
import java.util.UUID

data class SectionViewItem(
    override val viewType: CommonViewItemType = CommonViewItemType.Section,
    val id: String,
    val title: String,
    val imageURL: String? = null,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : CommonViewItem, Serializable {
    companion object {
        /**
         * Built once when the companion loads, so its uuid is random for each run but then stays
         * fixed.
         */
        val develop = SectionViewItem(id = "Developer", title = "Developer")
    }
}
