/*
 * Maps a related-item response to RelatedItem and fills each missing field with a neutral default:
 * an empty string for text fields, false for flags, and zero for height and time.
 */
package dk.tv2.android.core.domain.data.network.mapper.appservice

import dk.tv2.android.core.domain.data.network.response.appservice.ItemResponse
import dk.tv2.android.core.domain.entity.article.RelatedItem

/**
 * With zero as the default, a missing height or time cannot be told apart from a real zero later
 * on.
 */
fun ItemResponse.toEntity(): RelatedItem =
    RelatedItem(
        cellType = cellType ?: "",
        height = height ?: 0,
        image = image ?: "",
        isBreaking = isBreaking ?: false,
        isLarge = isLarge ?: false,
        isLive = isLive ?: false,
        label = label ?: "",
        labelColor = labelColor ?: "",
        provider = provider ?: "",
        referenceId = referenceId ?: "",
        referenceType = referenceType ?: "",
        showsTimeAsTagLine = showsTimeAsTagLine ?: false,
        textColor = textColor ?: "",
        textSize = textSize ?: "",
        time = time ?: 0L,
        title = title ?: "",
    )
