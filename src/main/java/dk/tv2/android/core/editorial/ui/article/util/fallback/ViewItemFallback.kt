/*
 * Marks unsupported view items for fallback unless their ignorable flag is exactly true.
 */
package dk.tv2.android.core.editorial.ui.article.util.fallback

import dk.tv2.android.core.common.network.UnsupportedViewItem
import dk.tv2.android.core.common.network.ViewItem

fun ViewItem.shouldFallback(): Boolean {
    return this is UnsupportedViewItem && ignorable != true
}
