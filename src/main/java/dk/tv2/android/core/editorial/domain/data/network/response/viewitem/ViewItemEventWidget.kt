/*
 * Holds the data for an event widget view item. Each instance gets a random uuid unless one is
 * passed, and its style picks the padding once, when the object is built.
 */
package dk.tv2.android.core.editorial.domain.data.network.response.viewitem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import java.util.UUID

data class ViewItemEventWidget(
    override val viewType: EditorialViewItemType = EditorialViewItemType.EventWidget,
    val referenceId: String,
    val buttonTitle: String,
    val action: String,
    val logoURL: String,
    val backgroundImageURL: String,
    val backgroundColor: String?,
    val headline: String,
    val description: String,
    val colorScheme: ColorScheme? = null,
    val style: EventWidgetStyle = EventWidgetStyle.DEFAULT,
    override val ignorable: Boolean? = null,
    override val uuid: String = UUID.randomUUID().toString(),
) : EditorialViewItem {

    /**
     * DEFAULT gives 40dp horizontal and 24dp vertical, COMPACT gives 12dp on both axes. This is
     * not a constructor parameter, so copy(style = ...) recomputes it.
     */
    val paddingValues = when(style) {
        EventWidgetStyle.DEFAULT -> PaddingValues(horizontal = 40.dp, vertical = 24.dp)
        EventWidgetStyle.COMPACT -> PaddingValues(horizontal = 12.dp, vertical = 12.dp)
    }
}
