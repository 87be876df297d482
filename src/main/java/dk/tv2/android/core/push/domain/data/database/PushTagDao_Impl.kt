/*
 * Implements PushTagDao over a Room database, reading and writing rows of the push_tag table as
 * PushTagEntity values. Each write runs through performSuspending with isReadOnly false and
 * inTransaction true, using adapters built once in init or a statement prepared on the spot. Each
 * read runs read-only without a transaction: it prepares a statement, looks up column indices by
 * name, steps through the rows into entities and closes the statement in a finally block. The two
 * observe methods return Flows from createFlow registered on push_tag, so they run their query
 * again after that table changes. Booleans are stored as 0/1 integers, and the entity's isPrimary
 * field lives in the is_default column.
 */
package dk.tv2.android.core.push.domain.data.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dk.tv2.android.core.push.domain.entity.PushTagEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Turns off warnings about the unchecked casts and the underscore-prefixed local names used
 * throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PushTagDao_Impl(
  __db: RoomDatabase,
) : PushTagDao {
  /**
   * The single database handle that every performSuspending and createFlow call in this class runs
   * against.
   */
  private val __db: RoomDatabase

  /**
   * Used by insertPushTag and setSelectedPushTags; with OR REPLACE, a row that breaks a uniqueness
   * constraint replaces the stored row instead of failing.
   */
  private val __insertAdapterOfPushTagEntity: EntityInsertAdapter<PushTagEntity>

  /**
   * Used only by setAllPushTags; with OR IGNORE, a conflicting row is skipped, so values already
   * stored, including is_selected, stay as they were.
   */
  private val __insertIgnoreAdapterOfPushTagEntity: EntityInsertAdapter<PushTagEntity>

  /**
   * Used by updatePushTag; OR ABORT makes a constraint violation abort the statement and throw
   * rather than change the row.
   */
  private val __updateAdapterOfPushTagEntity: EntityDeleteOrUpdateAdapter<PushTagEntity>

  /**
   * Combines a plain INSERT with an UPDATE keyed on tag; the upsert tries the insert first and
   * runs the update only when the insert fails on a unique constraint.
   */
  private val __upsertAdapterOfPushTagEntity: EntityUpsertAdapter<PushTagEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfPushTagEntity = object : EntityInsertAdapter<PushTagEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `push_tag` (`tag`,`description`,`name`,`section_id`,`is_default`,`is_selected`) VALUES (?,?,?,?,?,?)"

      // Parameter indices are 1-based and follow the column list in the query, so reordering
      // columns there means reordering these binds too.
      protected override fun bind(statement: SQLiteStatement, entity: PushTagEntity) {
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.sectionId)
        // SQLite has no boolean type, so true is bound as 1 and false as 0; for example, isPrimary
        // true stores 1 in is_default.
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
    this.__insertIgnoreAdapterOfPushTagEntity = object : EntityInsertAdapter<PushTagEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `push_tag` (`tag`,`description`,`name`,`section_id`,`is_default`,`is_selected`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PushTagEntity) {
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.sectionId)
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
    this.__updateAdapterOfPushTagEntity = object : EntityDeleteOrUpdateAdapter<PushTagEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `push_tag` SET `tag` = ?,`description` = ?,`name` = ?,`section_id` = ?,`is_default` = ?,`is_selected` = ? WHERE `tag` = ?"

      // Binds the six new column values first and the entity's tag again into slot 7 for the WHERE
      // clause.
      protected override fun bind(statement: SQLiteStatement, entity: PushTagEntity) {
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.sectionId)
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // The row is found by the entity's own tag, so this update can change every column except
        // which row it targets; an entity whose tag has no row changes nothing.
        statement.bindText(7, entity.tag)
      }
    }
    // The first adapter holds the insert with no conflict clause, so a conflict raises the error
    // the upsert needs in order to switch to the update below.
    this.__upsertAdapterOfPushTagEntity = EntityUpsertAdapter<PushTagEntity>(object :
        EntityInsertAdapter<PushTagEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `push_tag` (`tag`,`description`,`name`,`section_id`,`is_default`,`is_selected`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PushTagEntity) {
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.sectionId)
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PushTagEntity>() {
      // Unlike the standalone update adapter this has no OR ABORT clause, which is SQLite's
      // default conflict behaviour anyway.
      protected override fun createQuery(): String =
          "UPDATE `push_tag` SET `tag` = ?,`description` = ?,`name` = ?,`section_id` = ?,`is_default` = ?,`is_selected` = ? WHERE `tag` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PushTagEntity) {
        statement.bindText(1, entity.tag)
        statement.bindText(2, entity.description)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.sectionId)
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.isSelected) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindText(7, entity.tag)
      }
    })
  }

  /**
   * Writes one entity inside a write transaction, replacing any conflicting row.
   */
  public override suspend fun insertPushTag(pushTag: PushTagEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPushTagEntity.insert(_connection, pushTag)
  }

  /**
   * Inserts the whole list in one transaction; an empty list writes nothing, and tags already
   * stored keep their current values.
   */
  public override suspend fun setAllPushTags(pushTags: List<PushTagEntity>) {
    performSuspending(__db, false, true) { __connection: SQLiteConnection ->
      __insertIgnoreAdapterOfPushTagEntity.insert(__connection, pushTags)
    }
  }

  /**
   * Same as setAllPushTags but with OR REPLACE, so each given entity overwrites a stored row that
   * has the same key, including its is_selected value.
   */
  public override suspend fun setSelectedPushTags(pushTags: List<PushTagEntity>) {
    performSuspending(__db, false, true) { __connection: SQLiteConnection ->
      __insertAdapterOfPushTagEntity.insert(__connection, pushTags)
    }
  }

  /**
   * The number of rows changed is not returned; a tag with no row is not an error.
   */
  public override suspend fun updatePushTag(pushTag: PushTagEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPushTagEntity.handle(_connection, pushTag)
  }

  /**
   * Inserts the entity, or updates the row with the same tag when the insert hits a
   * unique-constraint conflict.
   */
  public override suspend fun upsertPushTag(pushTag: PushTagEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPushTagEntity.upsert(_connection, pushTag)
  }

  /**
   * Returns every row, or an empty list when the table is empty; row order is not fixed because
   * the query has no ORDER BY.
   */
  public override suspend fun getAllPushTags(): List<PushTagEntity> {
    val _sql: String = "SELECT * FROM push_tag"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looks columns up by name, once before the loop, so the SELECT * column order does not
        // matter; a missing column throws.
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "section_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
        val _result: MutableList<PushTagEntity> = mutableListOf()
        // step returns true while another row is available and false after the last one.
        while (_stmt.step()) {
          val _item: PushTagEntity
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSectionId: String
          _tmpSectionId = _stmt.getText(_columnIndexOfSectionId)
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          // Any nonzero stored value reads back as true, not only 1.
          _tmpIsPrimary = _tmp != 0
          val _tmpIsSelected: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp_1 != 0
          _item = PushTagEntity(_tmpTag,_tmpDescription,_tmpName,_tmpSectionId,_tmpIsPrimary,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on is_selected = 1 exactly, so a row holding another nonzero value is left out here
   * even though the mapping below would read it as true.
   */
  public override suspend fun getSelectedPushTags(): List<PushTagEntity> {
    val _sql: String = "SELECT * FROM push_tag WHERE is_selected = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "section_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
        val _result: MutableList<PushTagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PushTagEntity
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSectionId: String
          _tmpSectionId = _stmt.getText(_columnIndexOfSectionId)
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsSelected: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp_1 != 0
          _item = PushTagEntity(_tmpTag,_tmpDescription,_tmpName,_tmpSectionId,_tmpIsPrimary,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow with inTransaction false runs the query when collected and again after each change
   * to push_tag, emitting a new list each time.
   */
  public override fun observeSelectedPushTags(): Flow<List<PushTagEntity>> {
    val _sql: String = "SELECT * FROM push_tag WHERE is_selected = 1"
    return createFlow(__db, false, arrayOf("push_tag"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "section_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
        val _result: MutableList<PushTagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PushTagEntity
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSectionId: String
          _tmpSectionId = _stmt.getText(_columnIndexOfSectionId)
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsSelected: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp_1 != 0
          _item = PushTagEntity(_tmpTag,_tmpDescription,_tmpName,_tmpSectionId,_tmpIsPrimary,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns the first matching row, or null when no row has that tag; step is called only once.
   */
  public override suspend fun getPushTagByIdentifier(tag: String): PushTagEntity? {
    val _sql: String = "SELECT * FROM push_tag WHERE tag = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single ? in the WHERE clause takes the tag at parameter index 1.
        _stmt.bindText(_argIndex, tag)
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "section_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
        val _result: PushTagEntity?
        if (_stmt.step()) {
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSectionId: String
          _tmpSectionId = _stmt.getText(_columnIndexOfSectionId)
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsSelected: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp_1 != 0
          _result = PushTagEntity(_tmpTag,_tmpDescription,_tmpName,_tmpSectionId,_tmpIsPrimary,_tmpIsSelected)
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
   * Unlike getPushTagByIdentifier this return type is non-null, so an empty result throws; when
   * several rows share the section id only the first stepped row is returned.
   */
  public override suspend fun getPushTagBySectionId(sectionId: String): PushTagEntity {
    val _sql: String = "SELECT * FROM push_tag WHERE section_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sectionId)
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "section_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
        val _result: PushTagEntity
        if (_stmt.step()) {
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSectionId: String
          _tmpSectionId = _stmt.getText(_columnIndexOfSectionId)
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsSelected: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp_1 != 0
          _result = PushTagEntity(_tmpTag,_tmpDescription,_tmpName,_tmpSectionId,_tmpIsPrimary,_tmpIsSelected)
        } else {
          // error throws IllegalStateException, which reaches the caller from the suspend call.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dk.tv2.android.core.push.domain.entity.PushTagEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads only the is_selected column, at index 0 of this narrower SELECT; returns null both when
   * no row matches and when the stored value is NULL, for example 1 when the first matching row is
   * selected.
   */
  public override suspend fun getPushStateForSection(sectionId: String): Int? {
    val _sql: String = "SELECT is_selected FROM push_tag WHERE section_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sectionId)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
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
   * Same as observeSelectedPushTags without the filter, emitting every row after each change to
   * push_tag.
   */
  public override fun observePushTags(): Flow<List<PushTagEntity>> {
    val _sql: String = "SELECT * FROM push_tag"
    return createFlow(__db, false, arrayOf("push_tag"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSectionId: Int = getColumnIndexOrThrow(_stmt, "section_id")
        val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "is_default")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
        val _result: MutableList<PushTagEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PushTagEntity
          val _tmpTag: String
          _tmpTag = _stmt.getText(_columnIndexOfTag)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSectionId: String
          _tmpSectionId = _stmt.getText(_columnIndexOfSectionId)
          val _tmpIsPrimary: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
          _tmpIsPrimary = _tmp != 0
          val _tmpIsSelected: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          _tmpIsSelected = _tmp_1 != 0
          _item = PushTagEntity(_tmpTag,_tmpDescription,_tmpName,_tmpSectionId,_tmpIsPrimary,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Deleting a tag that has no row changes nothing and raises no error; use closes the statement
   * even if step throws.
   */
  public override suspend fun deletePushTag(tag: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM push_tag WHERE tag = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, tag)
      _stmt.step()
    }
  }

  /**
   * Stores isSelected as given with no range check; passing 1 makes the row appear in
   * getSelectedPushTags and observeSelectedPushTags, and any other nonzero value keeps it out of
   * them while reading back as true elsewhere.
   */
  public override suspend fun setSelectedPushTagsFromId(identifier: String, isSelected: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE push_tag SET is_selected = ? WHERE tag = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, isSelected.toLong())
      // The first ? sets is_selected and the second ? matches tag, so the indices follow the order
      // of the placeholders in the SQL.
      _argIndex = 2
      _stmt.bindText(_argIndex, identifier)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column here is stored as text or integer without a
     * custom type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
