/*
 * Wraps a list of ViewItem entries as one page value.
 */
package dk.tv2.android.core.sport.domain.entity.section

import dk.tv2.android.core.common.network.ViewItem

data class ViewItemPage (val viewItems:List<ViewItem> )
