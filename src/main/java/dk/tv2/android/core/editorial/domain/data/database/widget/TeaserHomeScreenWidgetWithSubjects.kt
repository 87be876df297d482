/*
 * Room query result that pairs one widget row with every subject linked to it through the
 * cross-ref join table.
 */
package dk.tv2.android.core.editorial.domain.data.database.widget

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity

/**
 * Room fills subjects by matching widget.widgetId to the cross-ref rows' widgetId, then each
 * matched row's subjectId to SubjectEntity's subjectId column. A widget with no links gets an
 * empty list.
 */
data class TeaserHomeScreenWidgetWithSubjects(
    @Embedded
    val widget: TeaserHomeScreenWidgetEntity,

    @Relation(
        parentColumn = "widgetId",
        entityColumn = "subjectId",
        associateBy = Junction(TeaserHomeScreenWidgetSubjectCrossRefEntity::class)
    )
    val subjects: List<SubjectEntity>
) {

    override fun toString(): String {
        return "TeaserHomeScreenWidgetWithSubjects(widget=$widget, subjects=$subjects)"
    }

}
