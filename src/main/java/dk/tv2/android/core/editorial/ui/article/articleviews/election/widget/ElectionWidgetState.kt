/*
 * Snapshot the widget view renders: item, button callback and seconds until refresh, 60 by
 * default.
 */
package dk.tv2.android.core.editorial.ui.article.articleviews.election.widget

import dk.tv2.android.core.editorial.domain.data.network.response.viewitem.ElectionDataWidget

data class ElectionWidgetState(
    val item: ElectionDataWidget,
    val onCTAButtonClick: () -> Unit,
    val durationUntilUpdateInWholeSeconds: Int = 60,
)
