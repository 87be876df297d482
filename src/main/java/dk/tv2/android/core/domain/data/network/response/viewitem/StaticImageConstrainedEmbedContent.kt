/*
 * Wraps an image url under WidthConstrainedStaticImage; because uuid defaults to a random value,
 * two instances with the same url compare unequal.
 */
package dk.tv2.android.core.domain.data.network.response.viewitem

import java.util.UUID

data class StaticImageConstrainedEmbedContent(
    override val viewType: CommonViewItemType = CommonViewItemType.WidthConstrainedStaticImage,
    val url: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : CommonViewItem
