/*
 * Models a static image by its url alone, typed WidthConstrainedStaticImage by default.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * Here ignorable defaults to null, unlike SectionView's false.
 */
data class StaticImageConstrainedEmbedContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.WidthConstrainedStaticImage,
    val url: String,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
