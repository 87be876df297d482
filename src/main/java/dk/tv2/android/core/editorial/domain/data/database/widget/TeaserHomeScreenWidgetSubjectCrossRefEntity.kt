/*
 * Room join table that links widgets to subjects. The composite primary key of widgetId and
 * subjectId lets each widget and subject pair appear only once.
 */
package dk.tv2.android.core.editorial.domain.data.database.widget

import androidx.room.Entity

@Entity(primaryKeys = ["widgetId", "subjectId"])
data class TeaserHomeScreenWidgetSubjectCrossRefEntity(
    val widgetId: Int,
    val subjectId: String
) {

    override fun toString(): String {
        return "TeaserHomeScreenWidgetSubjectCrossRefEntity(widgetId=$widgetId, subjectId=$subjectId)"
    }

}
