/*
 * Lists the supported item kinds and maps each one to the class that represents it, using
 * UnsupportedViewItem as the fallback.
 */
package dk.tv2.android.core.domain.data.network.response.viewitem

import dk.tv2.android.core.common.network.UnsupportedViewItem

enum class CommonViewItemType {
    HeaderContentArticle,
    SimpleParagraphContentArticle,
    WidthConstrainedStaticImage,
    SportTvGuide,
    Section,
    Unsupported;

    /**
     * SportTvGuide and Unsupported both fall into the else branch, so both map to
     * UnsupportedViewItem.
     */
    fun getClassType() =
        when(this) {
            HeaderContentArticle -> HeaderContentItem::class.java
            SimpleParagraphContentArticle -> SimpleParagraphContent::class.java
            WidthConstrainedStaticImage -> StaticImageConstrainedEmbedContent::class.java
            Section -> SectionViewItem::class.java
            else -> UnsupportedViewItem::class.java
        }

    companion object {
        /**
         * Names are compared case-insensitively, so "section" returns Section; unknown or null
         * input returns null, not Unsupported.
         */
        fun getByType(typeString: String?) =
            CommonViewItemType.values().find { it.name.lowercase() == typeString?.lowercase() }
    }
}
