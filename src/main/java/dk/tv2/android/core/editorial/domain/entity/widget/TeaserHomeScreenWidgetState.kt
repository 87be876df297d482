/*
 * Holds the widget's teaser items in an immutable list, empty when none are given.
 */
package dk.tv2.android.core.editorial.domain.entity.widget

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TeaserHomeScreenWidgetState (
    val items: ImmutableList<TeaserHomeScreenWidgetItem> = persistentListOf(),
)
