package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import java.util.UUID

/**
 *  A Content view item just contains the content state.
 */

data class EditorialLivePollContent (
    override val viewType: EditorialViewItemType = EditorialViewItemType.LivePoll,
    val embedId: String,
    val image: String?,
    val credit: String?,
    val title: String,
    val options: List<LivePollOption>,
    val isActive: Boolean,
    val closedPollNoteHTML: String?,
    val closedPollNoteMarkdown: String?,
    val isResultPublic: Boolean,
    val responseNoteHTML: String?,
    val responseNoteMarkdown: String?,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString()
) : EditorialViewItem
