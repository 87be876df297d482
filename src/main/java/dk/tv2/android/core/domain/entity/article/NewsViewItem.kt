/*
 * Adds a fixed content type and a changeable, nullable render style to ViewItem.
 */
package dk.tv2.android.core.domain.entity.article

import dk.tv2.android.core.domain.entity.ViewItem

interface NewsViewItem : ViewItem {
    val contentType: ContentType
    var renderStyle: RenderStyle?
}
