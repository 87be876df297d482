/*
 * Turns a nullable network teaser into a flat home-screen widget item, passing null through and
 * replacing missing flags with false.
 */
package dk.tv2.android.core.editorial.domain.entity.widget

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.GenericNewsTeaser

data class TeaserHomeScreenWidgetItem (
    val articleId: String,
    val headline: String?,
    val imageUrl: String?,
    val isBreaking: Boolean,
    val isLive: Boolean = false,
    val labelColor: String? = null,
    val labelText: String? = null,
    val labelTextColor: String? = null,
){
    companion object {
        /**
         * Returns null only when the teaser itself is null; otherwise each field is copied
         * straight across.
         */
        fun fromGenericNewsTeaser(teaser: GenericNewsTeaser?): TeaserHomeScreenWidgetItem? {
            return if (teaser != null) {
                // A null isBreaking or isLive becomes false, and a missing label leaves all three
                // label fields null.
                TeaserHomeScreenWidgetItem(
                    articleId = teaser.referenceId,
                    headline = teaser.headline,
                    imageUrl = teaser.image,
                    isBreaking = teaser.isBreaking ?: false,
                    isLive = teaser.isLive ?: false,
                    labelColor = teaser.label?.backgroundColor,
                    labelText = teaser.label?.name,
                    labelTextColor = teaser.label?.textColor,

                )
            } else {
                null
            }
        }
    }
}
