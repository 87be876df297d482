/*
 * Immutable UI state for a live poll view, combining the poll content, login, register and option
 * callbacks, and separate loading and error flags for fetching and for voting; defaults describe a
 * first load with unknown login status.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.livepoll

import android.app.Activity
import dk.tv2.android.core.editorial.domain.data.network.response.livepoll.PollResults
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.EditorialLivePollContent
import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.LivePollOption

/**
 * Equality includes the lambda fields, compared by reference, so a copy with newly created
 * callbacks is unequal even if every flag matches.
 */
data class LivePollState(
    val content: EditorialLivePollContent,
    val onLogInClick: (Activity) -> Unit,
    val onOptionClick: (LivePollOption) -> Unit,
    val onRegisterClick: (Activity) -> Unit,
    val isError: Boolean = false,
    val isLoading: Boolean = true,
    val isLoggedIn: Boolean? = null,
    val isVoteError: Boolean = false,
    val isVoteLoading: Boolean = false,
    val pollResults: PollResults? = null
)
