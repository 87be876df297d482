/*
 * Room data access for cached articles. Reads return Flows that emit again when the articles table
 * changes, and writes are suspend calls.
 */
package dk.tv2.android.core.domain.data.database.article

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import dk.tv2.android.core.domain.entity.article.Article
import kotlinx.coroutines.flow.Flow

@Dao
interface ArticleDao {

    /**
     * Newest rows come first, since each insert gets a larger rowid.
     */
    @Query("SELECT * FROM articles ORDER BY rowid DESC")
    fun getAll(): Flow<List<Article>>

    /**
     * An article whose key is already stored overwrites that row instead of making the insert
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(article: Article)

    @Update
    suspend fun update(article: Article)

    @Query("SELECT * FROM articles WHERE id=:id LIMIT 1")
    fun getByIdFlow(id: String): Flow<Article?>

    /**
     * Counts only rows stored with read equal to 0.
     */
    @Query("SELECT COUNT(*) as count FROM articles WHERE read = 0")
    fun getUnreadArticleCountFlow(): Flow<Int>
}
