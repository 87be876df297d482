/*
 * Extends EditorialViewItem with button, logo and id data; the logo URLs, id and button style are
 * non-null, and the rest may be null.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

interface ElectionDataWidget : EditorialViewItem {
    val buttonTitle: String?
    val action: String?
    val backgroundColor: String?
    val logoLightImageURL: String
    val logoDarkImageURL: String
    val id: String
    val buttonStyle: ButtonStyle
}
