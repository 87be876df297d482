package dk.tv2.android.core.editorial.domain.data.database.article

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ArticleDao_Impl(
  __db: RoomDatabase,
) : ArticleDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfArticleEntity: EntityInsertAdapter<ArticleEntity>

  private val __updateAdapterOfArticleEntity: EntityDeleteOrUpdateAdapter<ArticleEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfArticleEntity = object : EntityInsertAdapter<ArticleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `article` (`id`,`is_bookmarked`,`bookmark_timestamp`,`is_read`,`image_url`,`title`,`label`,`label_color`,`label_text_color`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
        __bind(statement, entity)
      }
    }
    this.__updateAdapterOfArticleEntity = object : EntityDeleteOrUpdateAdapter<ArticleEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `article` SET `id` = ?,`is_bookmarked` = ?,`bookmark_timestamp` = ?,`is_read` = ?,`image_url` = ?,`title` = ?,`label` = ?,`label_color` = ?,`label_text_color` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ArticleEntity) {
        __bind(statement, entity)
        statement.bindText(10, entity.id)
      }
    }
  }

  private fun __bind(statement: SQLiteStatement, entity: ArticleEntity) {
    statement.bindText(1, entity.id)
    statement.bindLong(2, if (entity.isBookmarked) 1L else 0L)
    statement.bindLong(3, entity.bookmarkTimestamp)
    statement.bindLong(4, if (entity.isRead) 1L else 0L)
    statement.bindText(5, entity.imageUrl)
    statement.bindText(6, entity.title)
    statement.bindText(7, entity.label)
    statement.bindText(8, entity.labelColor)
    statement.bindText(9, entity.labelTextColor)
  }

  private fun __readArticleEntity(_stmt: SQLiteStatement): ArticleEntity = ArticleEntity(
    _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_bookmarked")).toInt() != 0,
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "bookmark_timestamp")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_read")).toInt() != 0,
    _stmt.getText(getColumnIndexOrThrow(_stmt, "image_url")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "label")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "label_color")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "label_text_color")),
  )

  public override suspend fun insert(article: ArticleEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfArticleEntity.insert(_connection, article)
  }

  public override suspend fun update(article: ArticleEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfArticleEntity.handle(_connection, article)
  }

  public override fun getAll(): Flow<List<ArticleEntity>> {
    val _sql: String = "SELECT * FROM article ORDER BY bookmark_timestamp DESC"
    return createFlow(__db, false, arrayOf("article")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ArticleEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__readArticleEntity(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByIdFlow(id: String): Flow<ArticleEntity?> {
    val _sql: String = "SELECT * FROM article WHERE id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("article")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        if (_stmt.step()) __readArticleEntity(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUnreadArticleCountFlow(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM article WHERE is_read = 0"
    return createFlow(__db, false, arrayOf("article")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
