/*
 * Converts a parsed teaser section response into domain entities, going from the section through
 * its rows down to each list item. Every level passes along the service-message-closed flag, but
 * only shortcut and service-message items read it, and they use it to hide themselves. Each item
 * is routed by its reference type to a converter for that type. Each converter casts the item to
 * the matching response class. Items whose type has no branch pass through unchanged.
 */
package dk.tv2.android.core.domain.data.network.mapper.teaser

import dk.tv2.android.core.domain.data.network.response.teaser.BroadcastScheduleTeaserResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserItemsResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserSectionResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserServiceMessageResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TeaserShortcutResponse
import dk.tv2.android.core.domain.data.network.response.teaser.TourRadioResponse
import dk.tv2.android.core.domain.data.network.response.teaser.versus.VersusTeaserResponse
import dk.tv2.android.core.domain.entity.ReferenceType
import dk.tv2.android.core.domain.entity.teaser.ListItem
import dk.tv2.android.core.domain.entity.teaser.SectionTitleTeaser
import dk.tv2.android.core.domain.entity.teaser.Teaser
import dk.tv2.android.core.domain.entity.teaser.TeaserCellHeadingSize
import dk.tv2.android.core.domain.entity.teaser.TeaserCellTypeHint
import dk.tv2.android.core.domain.entity.teaser.TeaserItems
import dk.tv2.android.core.domain.entity.teaser.TeaserSection
import dk.tv2.android.core.domain.entity.teaser.TeaserServiceMessage
import dk.tv2.android.core.domain.entity.teaser.TeaserShortcut
import dk.tv2.android.core.domain.entity.teaser.TeaserTextColor
import dk.tv2.android.core.domain.entity.teaser.TourRadioTeaser

/**
 * The background fields are copied as they are. Each row of items becomes one entry of sections,
 * in the same order.
 */
fun TeaserSectionResponse.toEntity(wasServiceMessageClosed: Boolean) = TeaserSection(
    background = this.background,
    backgroundImageURL = this.backgroundImageURL,
    sections = this.items.toTeaserSections(wasServiceMessageClosed)
)

/**
 * Keeps the list's order and size, so an empty list gives an empty sections list.
 */
fun List<TeaserItemsResponse>.toTeaserSections(wasServiceMessageClosed: Boolean) =
    this.map { teaserItemsResponse ->
        teaserItemsResponse.toTeaserItems(wasServiceMessageClosed)
    }

/**
 * Maps one row of items. The flag is only passed on here and is never read.
 */
fun TeaserItemsResponse.toTeaserItems(wasServiceMessageClosed: Boolean) = TeaserItems(
    this.items.map { it.toListItem(wasServiceMessageClosed) }
)

/**
 * Chooses a branch by the type resolved from the referenceType string. Each casting branch assumes
 * the item's runtime class matches its type, so it throws ClassCastException on a mismatch, for
 * example a VERSUS item that is not a VersusTeaserResponse. Any type without a branch falls to
 * else, which returns the item itself.
 */
fun ListItem.toListItem(wasServiceMessageClosed: Boolean) = when (ReferenceType.getByType(referenceType)) {
        // All of these share the generic teaser shape and go through toTeaser, which requires the
        // item to be a TeaserResponse.
        ReferenceType.ARTICLE,
        ReferenceType.VIDEO,
        ReferenceType.STATION,
        ReferenceType.EPISODE,
        ReferenceType.TEASER,
        ReferenceType.OPINION,
        ReferenceType.LIVE_BLOG,
        ReferenceType.EXTERNAL_LINK,
        ReferenceType.SERIES,
        ReferenceType.GALLERY,
        ReferenceType.FULL_PAGE -> this.toTeaser()
        // Section titles are already entities, so this branch returns them unchanged.
        ReferenceType.SECTION_TITLE -> this.toTeaserSectionTitle()
        ReferenceType.VERSUS -> (this as VersusTeaserResponse).toTeaserVersus()
        ReferenceType.TVLISTING -> (this as BroadcastScheduleTeaserResponse).toBroadcastScheduleTeaser()
        // The shortcut and service-message branches are the only ones that pass on the flag.
        ReferenceType.SHORTCUT -> (this as TeaserShortcutResponse).toShortcutTeaser(wasServiceMessageClosed)
        ReferenceType.SERVICE_MESSAGE -> (this as TeaserServiceMessageResponse).toServiceMessageTeaser(wasServiceMessageClosed)
        ReferenceType.TOUR_RADIO_PROMO -> (this as TourRadioResponse).toTourRadioTeaser()
        else -> this
    }

/**
 * Missing numbers default to 0 and missing strings default to empty. referenceId and cellType are
 * copied through unchanged. The image URL comes from stageImageURL.
 */
private fun TourRadioResponse.toTourRadioTeaser() = TourRadioTeaser(
    referenceId = referenceId,
    provider = provider.orEmpty(),
    referenceType = referenceType.orEmpty(),
    cellType = cellType,
    distanceToGo = distanceToGo ?: 0,
    distance = distance ?: 0,
    endDate = endDate ?: 0,
    action = action.orEmpty(),
    startDate = startDate ?: 0,
    imageUrl = stageImageURL.orEmpty(),
    radioUrl = radioUrl.orEmpty()
)

/**
 * showShortcut is the inverse of the flag. When the service message was closed (true), the
 * shortcut is hidden; when it was not (false), the shortcut is shown.
 */
private fun TeaserShortcutResponse.toShortcutTeaser(wasServiceMessageClosed: Boolean) =
    TeaserShortcut(
        referenceId = this.referenceId,
        provider = this.provider.orEmpty(),
        referenceType = this.referenceType.orEmpty(),
        cellType = this.cellType,
        iconText = this.iconText.orEmpty(),
        deepLink = this.deepLink.orEmpty(),
        icon = this.icon.orEmpty(),
        title = this.title.orEmpty(),
        showShortcut = wasServiceMessageClosed.not()
    )

/**
 * Unlike the shortcut, provider and referenceType are copied without defaults. A missing
 * isDismissible becomes false, so the message cannot be dismissed unless the response says so. A
 * missing position becomes 0.
 */
fun TeaserServiceMessageResponse.toServiceMessageTeaser(wasServiceMessageClosed: Boolean) =
    TeaserServiceMessage(
        referenceId = this.referenceId,
        provider = this.provider,
        referenceType = this.referenceType,
        cellType = this.cellType,
        actionText = this.actionText.orEmpty(),
        backgroundColor = this.backgroundColor.orEmpty(),
        deepLink = this.deepLink.orEmpty(),
        icon = this.icon.orEmpty(),
        title = this.title.orEmpty(),
        textColor = this.textColor.orEmpty(),
        isDismissible = this.isDismissible ?: false,
        buttonBackgroundColor = this.buttonBackgroundColor.orEmpty(),
        detail = this.detail.orEmpty(),
        buttonTextColor = this.buttonTextColor.orEmpty(),
        position = this.position ?: 0,
        detailTextColor = this.detailTextColor.orEmpty(),
        showServiceMessage = wasServiceMessageClosed.not()
    )

/**
 * Missing text fields become empty and missing flags become false. tagLine, liveVideoId,
 * videoPublisher and video stay nullable. A missing labelColor, textSize or textColor takes a
 * fixed default.
 */
fun ListItem.toTeaser(): Teaser {
    // Throws ClassCastException when the item is not a TeaserResponse.
    val teaserResponse = this as TeaserResponse
    return Teaser(
        cellType = teaserResponse.getCellType(),
        provider = teaserResponse.provider,
        referenceType = teaserResponse.referenceType,
        referenceId = teaserResponse.referenceId,
        title = teaserResponse.title ?: "",
        label = teaserResponse.label ?: "",
        tagLine = teaserResponse.tagLine,
        labelColor = teaserResponse.labelColor ?: "#d21e1e",
        image = teaserResponse.image ?: "",
        isBreaking = teaserResponse.isBreaking ?: false,
        isLive = teaserResponse.isLive ?: false,
        isLivePlay = teaserResponse.isLivePlay ?: false,
        time = teaserResponse.time ?: 0,
        showsTimeAsTagLine = teaserResponse.showsTimeAsTagLine ?: false,
        externalURL = teaserResponse.externalURL ?: "",
        textSize = teaserResponse.textSize ?: TeaserCellHeadingSize.MEDIUM,
        textColor = teaserResponse.textColor ?: TeaserTextColor.DARK_GRAY,
        parentDeck = teaserResponse.parentDeck ?: "",
        videoId = teaserResponse.liveVideoId,
        videoPublisher = teaserResponse.videoPublisher,
        videoUrl = teaserResponse.videoUrl.orEmpty(),
        video = teaserResponse.video
    )
}

/**
 * This is only a cast. It returns the same instance and throws if the item is of another class.
 */
fun ListItem.toTeaserSectionTitle(): SectionTitleTeaser {
    return this as SectionTitleTeaser
}

/**
 * Turns a big cell that has a video URL into a looping-video cell. For example, BIG with a
 * non-null videoUrl (even an empty one) gives LOOP_VIDEO, and BIG with a null videoUrl stays BIG.
 * Any other cell type is kept as it is, whatever videoUrl holds.
 */
private fun TeaserResponse.getCellType(): TeaserCellTypeHint {
    val isLoopVideo = (this.cellType == TeaserCellTypeHint.BIG && this.videoUrl != null)
    return if (isLoopVideo) TeaserCellTypeHint.LOOP_VIDEO else this.cellType
}
