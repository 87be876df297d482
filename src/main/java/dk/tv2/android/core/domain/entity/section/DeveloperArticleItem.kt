package dk.tv2.android.core.domain.entity.section

/**
 * One entry of the developer article list; its title is what the list shows and what a tap hands back.
 */
data class DeveloperArticleItem(
    val title: String,
)
