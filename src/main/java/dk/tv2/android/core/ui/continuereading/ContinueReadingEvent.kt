/*
 * Pairs each continue-reading and bookmark action with a fixed dotted label string, read through
 * label.
 */
package dk.tv2.android.core.ui.continuereading

enum class ContinueReadingEvent(val label: String) {
    CLICK_LOGIN_BUTTON("tv2.saved articles.login button"),
    CLICK_SEARCH("tv2.saved articles.search"),
    DELETE_BOOKMARK("tv2.saved articles.delete"),
    MARK_AS_READ("tv2.saved articles.mark as read"),
    MARK_AS_UNREAD("tv2.saved articles.mark as unread"),
    /**
     * The two bookmark entries use the article prefix, unlike the saved-articles prefix of the
     * others.
     */
    SAVE_BOOKMARK_OFF("tv2.article.save article.bookmark.off"),
    SAVE_BOOKMARK_ON("tv2.article.save article.bookmark.on"),
}
