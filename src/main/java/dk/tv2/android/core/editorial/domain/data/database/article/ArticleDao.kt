/*
 * Room access to the article table, which stores bookmark and read state; the Flow queries emit
 * again whenever the table changes.
 */
package dk.tv2.android.core.editorial.domain.data.database.article

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ArticleDao {

    /**
     * Newest bookmark first; rows left at the default timestamp 0 sort last.
     */
    @Query("SELECT * FROM article ORDER BY bookmark_timestamp DESC")
    fun getAll(): Flow<List<ArticleEntity>>

    /**
     * A row with the same id is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(article: ArticleEntity)

    @Update
    suspend fun update(article: ArticleEntity)

    @Query("SELECT * FROM article WHERE id = :id LIMIT 1")
    fun getByIdFlow(id: String): Flow<ArticleEntity?>

    @Query("SELECT COUNT(*) FROM article WHERE is_read = 0")
    fun getUnreadArticleCountFlow(): Flow<Int>
}
