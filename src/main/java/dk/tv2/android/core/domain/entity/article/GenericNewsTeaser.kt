/*
 * Carries one generic news teaser as a data class implementing NewsViewItem, so equals, hashCode
 * and copy cover every constructor property. The view and styling fields are var and can be
 * reassigned after construction, while the content fields are val and stay fixed.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.VideoEntity
import dk.tv2.android.core.domain.entity.ViewItemType

/**
 * Thirteen parameters have no default and must always be passed, several of them nullable;
 * headlineColor falls back to "#ffffff" when omitted.
 */
data class GenericNewsTeaser(
    override val contentType: ContentType,
    override var viewType: ViewItemType,
    override var ignorable: Boolean? = null,
    override var renderStyle: RenderStyle?,
    var backgroundColor: String? = null,
    var fontSize: FontSize,
    var fontStyle: FontStyle,
    var headlineColor: String = "#ffffff",
    var lowImage: String? = null,
    val teaserType: TeaserType? = null,
    val externalURL: String? = null,
    val headline: String?,
    val image: String?,
    val imageAspect: ImageAspect? = null,
    val isBreaking: Boolean? = null,
    val isLive: Boolean? = null,
    val isLivePlay: Boolean? = null,
    val labelColor: String?,
    val labelText: String? = null,
    val labelTextColor: String?,
    val liveVideoId: String? = null,
    val parentDeck: String? = null,
    val referenceId: String,
    val showTimeAsTagLine: Boolean? = null,
    val tagLine: String?,
    val tagLineColor: String?,
    val tagLineIcon: String? = null,
    val time: Long?,
    val video: VideoEntity? = null,
    val videoUrl: String? = null
) : NewsViewItem
