/*
 * Stores home-screen widgets and their links to subjects through a cross-reference table. Both
 * inserts ignore conflicts, and links can be removed one at a time or all at once for a widget.
 * Reads return each widget together with its linked subjects.
 */
package dk.tv2.android.core.editorial.domain.data.database.widget

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TeaserHomeScreenWidgetDao {
    /**
     * With IGNORE, inserting a widget id that already exists neither throws nor changes the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWidget(teaserHomeScreenWidgetEntity: TeaserHomeScreenWidgetEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertWidgetSubjectCrossRef(teaserHomeScreenWidgetSubjectCrossRefEntity: TeaserHomeScreenWidgetSubjectCrossRefEntity)

    @Delete
    suspend fun deleteWidgetSubjectCrossRef(teaserHomeScreenWidgetSubjectCrossRefEntity: TeaserHomeScreenWidgetSubjectCrossRefEntity)

    /**
     * The transaction makes the widget query and the follow-up subject lookup read the same
     * database state.
     */
    @Transaction
    @Query("SELECT * FROM teaser_home_screen_widget")
    suspend fun getWidgetListWithSubjectList(): List<TeaserHomeScreenWidgetWithSubjects>

    @Transaction
    @Query(
        """
        SELECT *
        FROM teaser_home_screen_widget
        WHERE teaser_home_screen_widget_id = :appWidgetId
    """,
    )
    /**
     * Returns null when no widget has this id.
     */
    suspend fun getWidgetWithSubjectListByWidgetId(appWidgetId: Int): TeaserHomeScreenWidgetWithSubjects?

    @Transaction
    @Query(
        """
        DELETE
        FROM teaser_home_screen_widget
        WHERE teaser_home_screen_widget_id = :appWidgetId
    """,
    )
    suspend fun deleteWidgetById(appWidgetId: Int)

    @Transaction
    @Query(
        """
        DELETE
        FROM teaser_home_screen_widget_subject_cross_ref
        WHERE teaser_home_screen_widget_id = :appWidgetId
    """,
    )
    /**
     * Removes every subject link of one widget. The widget row and the subject rows are left in
     * place.
     */
    suspend fun deleteWidgetSubjectCrossRefByWidgetId(appWidgetId: Int)
}
