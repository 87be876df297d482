package dk.tv2.android.core.editorial.domain.data.database.subject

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
public class SubjectDao_Impl(
  __db: RoomDatabase,
) : SubjectDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSubjectEntity: EntityInsertAdapter<SubjectEntity>

  private val __insertAbortAdapterOfSubjectEntity: EntityInsertAdapter<SubjectEntity>

  private val __deleteAdapterOfSubjectEntity: EntityDeleteOrUpdateAdapter<SubjectEntity>

  private val __updateAdapterOfSubjectEntity: EntityDeleteOrUpdateAdapter<SubjectEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSubjectEntity = object : EntityInsertAdapter<SubjectEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `subjects` (`subject_id`,`name`,`is_selected`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SubjectEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, if (entity.isSelected) 1L else 0L)
      }
    }
    this.__insertAbortAdapterOfSubjectEntity = object : EntityInsertAdapter<SubjectEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `subjects` (`subject_id`,`name`,`is_selected`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SubjectEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, if (entity.isSelected) 1L else 0L)
      }
    }
    this.__deleteAdapterOfSubjectEntity = object : EntityDeleteOrUpdateAdapter<SubjectEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `subjects` WHERE `subject_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SubjectEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfSubjectEntity = object : EntityDeleteOrUpdateAdapter<SubjectEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `subjects` SET `subject_id` = ?,`name` = ?,`is_selected` = ? WHERE `subject_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SubjectEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, if (entity.isSelected) 1L else 0L)
        statement.bindText(4, entity.id)
      }
    }
  }

  private fun __readSubjects(_stmt: SQLiteStatement): List<SubjectEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "subject_id")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
    val _result: MutableList<SubjectEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(SubjectEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName),
          _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0))
    }
    return _result
  }

  public override suspend fun insertAllSubjects(subjects: List<SubjectEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSubjectEntity.insert(_connection, subjects)
  }

  public override suspend fun insertSubject(subject: SubjectEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAbortAdapterOfSubjectEntity.insert(_connection, subject)
  }

  public override suspend fun deleteSubject(subject: SubjectEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSubjectEntity.handle(_connection, subject)
  }

  public override suspend fun updateSubject(subject: SubjectEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSubjectEntity.handle(_connection, subject)
  }

  public override suspend fun getAllSubjects(): List<SubjectEntity> {
    val _sql: String = "SELECT * FROM subjects"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readSubjects(_stmt) }
    }
  }

  public override fun observeAllSubjects(): Flow<List<SubjectEntity>> {
    val _sql: String = "SELECT * FROM subjects"
    return createFlow(__db, false, arrayOf("subjects")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readSubjects(_stmt) }
    }
  }

  public override suspend fun getSelectedSubjects(): List<SubjectEntity> {
    val _sql: String = "SELECT * FROM subjects WHERE is_selected = 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readSubjects(_stmt) }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
