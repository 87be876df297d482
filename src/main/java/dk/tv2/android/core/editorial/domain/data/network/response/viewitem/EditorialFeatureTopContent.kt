/*
 * Carries the top content of a feature article: a headline, an optional stand-first, a label, and
 * an optional video URL plus low- and high-resolution URLs.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import dk.tv2.android.core.designsystem.custom.label.ArticleLabel
import java.util.UUID

/**
 * viewType defaults to FeatureTopArticle and uuid to a random value, while ignorable stays null
 * unless set.
 */
data class EditorialFeatureTopContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.FeatureTopArticle,
    val headline: String,
    val standFirst: String?,
    val label: ArticleLabel,
    val videoUrl: String?,
    val lowResolutionUrl: String?,
    val highResolutionUrl: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
