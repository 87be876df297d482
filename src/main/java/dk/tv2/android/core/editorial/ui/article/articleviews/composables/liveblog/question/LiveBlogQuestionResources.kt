/*
 * Supplies the live blog question form's button and login prompt texts from injected Android
 * Resources. Each property looks its string up again on every read, and nothing is cached.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables.liveblog.question

import android.content.res.Resources

import dk.tv2.android.core.editorial.R

import javax.inject.Inject

class LiveBlogQuestionResources @Inject constructor(private val resources: Resources) {
    val submitButtonTitle: String
        get() = resources.getString(R.string.live_blog_question_submit_button_title)

    /**
     * Read through the same Resources instance as the other titles, by a separate string key.
     */
    val submitFailedButtonTitle: String
        get() = resources.getString(R.string.live_blog_question_submit_failed_button_title)

    val loginPromptTitle: String
        get() = resources.getString(R.string.live_blog_question_login_prompt_title)
}
