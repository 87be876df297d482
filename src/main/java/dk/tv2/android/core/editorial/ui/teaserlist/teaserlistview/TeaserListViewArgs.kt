/*
 * Holds the inputs a teaser list view is opened with.
 */
package dk.tv2.android.core.editorial.ui.teaserlist.teaserlistview

import dk.tv2.android.core.common.network.AppEnvironment
import dk.tv2.android.core.editorial.ui.teaserlist.TeaserListViewClickData

/**
 * Only deepLink has a default, null; every other argument must be passed.
 */
data class TeaserListViewArgs(
    val appEnvironment: AppEnvironment,
    val deepLink: String? = null,
    val id: String,
    val teaserListViewClickData: TeaserListViewClickData,
    val title: String,
    val type: String,
)
