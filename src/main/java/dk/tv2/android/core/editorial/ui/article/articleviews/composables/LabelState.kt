/*
 * Lists four label states: breaking or section, each shown or hidden.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.composables

enum class LabelState {
    BREAKING,
    SECTION,
    HIDDEN_BREAKING,
    HIDDEN_SECTION,
}
