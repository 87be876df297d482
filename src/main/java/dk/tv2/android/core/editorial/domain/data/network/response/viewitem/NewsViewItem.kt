/*
 * An EditorialViewItem with a required content type and an optional render style.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

interface NewsViewItem : EditorialViewItem {
    val contentType: ContentType
    val renderStyle: RenderStyle?
}
