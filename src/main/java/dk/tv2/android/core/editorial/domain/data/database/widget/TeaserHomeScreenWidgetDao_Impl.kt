/*
 * Implements the widget DAO on top of a RoomDatabase. The constructor builds three statement
 * adapters: insert-or-ignore for widgets, insert-or-ignore for links, and delete for a single
 * link. Each method runs its SQL on a connection obtained through `performSuspending`. The two
 * read methods step through the widget query twice. The first pass puts an empty list into a
 * LongSparseArray for each widget id. A single joined query then fills those lists. After a reset,
 * the second pass builds the results around the same lists. Each statement is closed in a
 * `finally` block.
 */
package dk.tv2.android.core.editorial.domain.data.database.widget

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TeaserHomeScreenWidgetDao_Impl(
  __db: RoomDatabase,
) : TeaserHomeScreenWidgetDao {
  /**
   * Every method takes its connection from this database.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfTeaserHomeScreenWidgetEntity:
      EntityInsertAdapter<TeaserHomeScreenWidgetEntity>

  private val __insertAdapterOfTeaserHomeScreenWidgetSubjectCrossRefEntity:
      EntityInsertAdapter<TeaserHomeScreenWidgetSubjectCrossRefEntity>

  private val __deleteAdapterOfTeaserHomeScreenWidgetSubjectCrossRefEntity:
      EntityDeleteOrUpdateAdapter<TeaserHomeScreenWidgetSubjectCrossRefEntity>
  init {
    this.__db = __db
    // Only the widget id is bound. OR IGNORE skips the row silently when that id is already
    // stored.
    this.__insertAdapterOfTeaserHomeScreenWidgetEntity = object :
        EntityInsertAdapter<TeaserHomeScreenWidgetEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `teaser_home_screen_widget` (`teaser_home_screen_widget_id`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: TeaserHomeScreenWidgetEntity) {
        // The Int id is widened to Long because SQLite binds integers as 64-bit values.
        statement.bindLong(1, entity.widgetId.toLong())
      }
    }
    this.__insertAdapterOfTeaserHomeScreenWidgetSubjectCrossRefEntity = object :
        EntityInsertAdapter<TeaserHomeScreenWidgetSubjectCrossRefEntity>() {
      // Binds the widget id, then the subject id, in column order. OR IGNORE skips a row that
      // would break a constraint instead of throwing.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `teaser_home_screen_widget_subject_cross_ref` (`teaser_home_screen_widget_id`,`subject_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: TeaserHomeScreenWidgetSubjectCrossRefEntity) {
        statement.bindLong(1, entity.widgetId.toLong())
        statement.bindText(2, entity.subjectId)
      }
    }
    this.__deleteAdapterOfTeaserHomeScreenWidgetSubjectCrossRefEntity =
        object : EntityDeleteOrUpdateAdapter<TeaserHomeScreenWidgetSubjectCrossRefEntity>() {
      // Matching on both columns removes only that one link. The widget and subject rows stay
      // untouched.
      protected override fun createQuery(): String = "DELETE FROM `teaser_home_screen_widget_subject_cross_ref` WHERE `teaser_home_screen_widget_id` = ? AND `subject_id` = ?"

      protected override fun bind(statement: SQLiteStatement,
          entity: TeaserHomeScreenWidgetSubjectCrossRefEntity) {
        statement.bindLong(1, entity.widgetId.toLong())
        statement.bindText(2, entity.subjectId)
      }
    }
  }

  /**
   * Write methods pass false for read-only and true for running in a transaction.
   */
  public override suspend fun insertWidget(teaserHomeScreenWidgetEntity: TeaserHomeScreenWidgetEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeaserHomeScreenWidgetEntity.insert(_connection, teaserHomeScreenWidgetEntity)
  }

  public override suspend fun insertWidgetSubjectCrossRef(teaserHomeScreenWidgetSubjectCrossRefEntity: TeaserHomeScreenWidgetSubjectCrossRefEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeaserHomeScreenWidgetSubjectCrossRefEntity.insert(_connection,
        teaserHomeScreenWidgetSubjectCrossRefEntity)
  }

  public override suspend fun deleteWidgetSubjectCrossRef(teaserHomeScreenWidgetSubjectCrossRefEntity: TeaserHomeScreenWidgetSubjectCrossRefEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTeaserHomeScreenWidgetSubjectCrossRefEntity.handle(_connection,
        teaserHomeScreenWidgetSubjectCrossRefEntity)
  }

  /**
   * Returns every widget with its linked subjects. With no widgets, the relation lookup is skipped
   * and an empty list comes back.
   */
  public override suspend fun getWidgetListWithSubjectList(): List<TeaserHomeScreenWidgetWithSubjects> {
    val _sql: String = "SELECT * FROM teaser_home_screen_widget"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Throws if the result has no column with this name.
        val _columnIndexOfTeaserHomeScreenWidgetId: Int = getColumnIndexOrThrow(_stmt, "teaser_home_screen_widget_id")
        // Keys are widget ids, and each value is the list that the relation lookup fills in place.
        val _collectionSubjects: LongSparseArray<MutableList<SubjectEntity>> = LongSparseArray()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfTeaserHomeScreenWidgetId)
          // Keeps the first list when an id repeats, so every row with that key shares one list.
          if (!_collectionSubjects.containsKey(_key)) {
            _collectionSubjects.put(_key, mutableListOf())
          }
        }
        // Rewinds the same prepared statement so its rows can be walked again after the relation
        // lookup, without preparing it a second time.
        _stmt.reset()
        __fetchRelationshipsubjectsAsdkTv2AndroidCoreEditorialDomainDataDatabaseSubjectSubjectEntity(_connection,
            _collectionSubjects)
        val _result: MutableList<TeaserHomeScreenWidgetWithSubjects> = mutableListOf()
        while (_stmt.step()) {
          val _item: TeaserHomeScreenWidgetWithSubjects
          val _tmpWidget: TeaserHomeScreenWidgetEntity
          val _tmpTeaserHomeScreenWidgetId: Int
          _tmpTeaserHomeScreenWidgetId = _stmt.getLong(_columnIndexOfTeaserHomeScreenWidgetId).toInt()
          _tmpWidget = TeaserHomeScreenWidgetEntity(_tmpTeaserHomeScreenWidgetId)
          val _tmpSubjectsCollection: MutableList<SubjectEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfTeaserHomeScreenWidgetId)
          // The key is always present because the first pass added every id this pass can return.
          _tmpSubjectsCollection = checkNotNull(_collectionSubjects.get(_tmpKey_1))
          // The result holds the same list object that the relation lookup filled.
          _item = TeaserHomeScreenWidgetWithSubjects(_tmpWidget,_tmpSubjectsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Does the same as the list read, but the query is narrowed to one widget id.
   */
  public override suspend fun getWidgetWithSubjectListByWidgetId(appWidgetId: Int): TeaserHomeScreenWidgetWithSubjects? {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM teaser_home_screen_widget
        |        WHERE teaser_home_screen_widget_id = ?
        |    
        """.trimMargin()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter is bound before the first step, so both passes see the filtered rows.
        _stmt.bindLong(_argIndex, appWidgetId.toLong())
        val _columnIndexOfTeaserHomeScreenWidgetId: Int = getColumnIndexOrThrow(_stmt, "teaser_home_screen_widget_id")
        val _collectionSubjects: LongSparseArray<MutableList<SubjectEntity>> = LongSparseArray()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfTeaserHomeScreenWidgetId)
          if (!_collectionSubjects.containsKey(_key)) {
            _collectionSubjects.put(_key, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipsubjectsAsdkTv2AndroidCoreEditorialDomainDataDatabaseSubjectSubjectEntity(_connection,
            _collectionSubjects)
        val _result: TeaserHomeScreenWidgetWithSubjects?
        if (_stmt.step()) {
          val _tmpWidget: TeaserHomeScreenWidgetEntity
          val _tmpTeaserHomeScreenWidgetId: Int
          _tmpTeaserHomeScreenWidgetId = _stmt.getLong(_columnIndexOfTeaserHomeScreenWidgetId).toInt()
          _tmpWidget = TeaserHomeScreenWidgetEntity(_tmpTeaserHomeScreenWidgetId)
          val _tmpSubjectsCollection: MutableList<SubjectEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfTeaserHomeScreenWidgetId)
          _tmpSubjectsCollection = checkNotNull(_collectionSubjects.get(_tmpKey_1))
          _result = TeaserHomeScreenWidgetWithSubjects(_tmpWidget,_tmpSubjectsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single `step` runs the DELETE. An id with no row deletes nothing and does not throw.
   */
  public override suspend fun deleteWidgetById(appWidgetId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE
        |        FROM teaser_home_screen_widget
        |        WHERE teaser_home_screen_widget_id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, appWidgetId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes all links for the widget. The subjects table is not touched.
   */
  public override suspend fun deleteWidgetSubjectCrossRefByWidgetId(appWidgetId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE
        |        FROM teaser_home_screen_widget_subject_cross_ref
        |        WHERE teaser_home_screen_widget_id = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, appWidgetId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each list in the map the subjects linked to its widget id, found through the
   * cross-reference table. The map's keys select the widgets, and its values receive the results.
   */
  private fun __fetchRelationshipsubjectsAsdkTv2AndroidCoreEditorialDomainDataDatabaseSubjectSubjectEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SubjectEntity>>) {
    // An empty map needs no query. This happens when the widget query returned no rows.
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits the number of bound parameters, so large maps are split into chunks and this
    // function runs on each one. For example, 2,500 ids run as 999, 999 and 502. The `true` flag
    // keeps the caller's lists as the ones that get filled.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipsubjectsAsdkTv2AndroidCoreEditorialDomainDataDatabaseSubjectSubjectEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns 0 to 2 are the subject fields, and column 3 is the junction's widget id, used to
    // pick the target list.
    _stringBuilder.append("SELECT `subjects`.`subject_id` AS `subject_id`,`subjects`.`name` AS `name`,`subjects`.`is_selected` AS `is_selected`,_junction.`teaser_home_screen_widget_id` FROM `teaser_home_screen_widget_subject_cross_ref` AS _junction INNER JOIN `subjects` ON (_junction.`subject_id` = `subjects`.`subject_id`) WHERE _junction.`teaser_home_screen_widget_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one placeholder per key, for example (?,?,?) for three widgets.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in map order starting at parameter 1, matching the order of the placeholders.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The index 3 matches the position of the junction column in the SELECT above.
      val _itemKeyIndex: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubjectEntity>? = _map.get(_tmpKey)
        // Rows whose widget id has no entry in the map are skipped.
        if (_tmpRelation != null) {
          val _item_1: SubjectEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpName: String
          _tmpName = _stmt.getText(1)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          // `is_selected` is read as an integer, so 0 gives false and any other value gives true.
          _tmp = _stmt.getLong(2).toInt()
          _tmpIsSelected = _tmp != 0
          _item_1 = SubjectEntity(_tmpId,_tmpName,_tmpIsSelected)
          // A subject linked to several widgets is built once per widget row, so each widget's
          // list gets its own entity. Without an ORDER BY, the order follows the rows as SQLite
          // returns them.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO uses no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
