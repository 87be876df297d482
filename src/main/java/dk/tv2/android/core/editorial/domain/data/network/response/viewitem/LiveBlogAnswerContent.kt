/*
 * Describes a live blog answer item, typed LiveblogAnswer by default; its question, name and
 * background color may each be null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 * An omitted uuid gets a fresh random value, so two instances with equal content still compare
 * unequal.
 */
data class LiveBlogAnswerContent(
    override val viewType: EditorialViewItemType = EditorialViewItemType.LiveblogAnswer,
    val question: String?,
    val name: String?,
    val backgroundColor: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem
