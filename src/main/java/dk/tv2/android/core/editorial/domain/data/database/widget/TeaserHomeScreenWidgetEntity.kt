/*
 * Room table teaser_home_screen_widget with one row per widget, keyed by widgetId, so no two rows
 * can share an id.
 */
package dk.tv2.android.core.editorial.domain.data.database.widget

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "teaser_home_screen_widget")
data class TeaserHomeScreenWidgetEntity(@PrimaryKey val widgetId: Int) {

    override fun toString(): String {
        return "TeaserHomeScreenWidgetEntity(widgetId=$widgetId)"
    }

}
