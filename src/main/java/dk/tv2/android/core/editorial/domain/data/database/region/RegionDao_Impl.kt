package dk.tv2.android.core.editorial.domain.data.database.region

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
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
public class RegionDao_Impl(
  __db: RoomDatabase,
) : RegionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRegionEntity: EntityInsertAdapter<RegionEntity>

  private val __insertAbortAdapterOfRegionEntity: EntityInsertAdapter<RegionEntity>

  private val __deleteAdapterOfRegionEntity: EntityDeleteOrUpdateAdapter<RegionEntity>

  private val __updateAdapterOfRegionEntity: EntityDeleteOrUpdateAdapter<RegionEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRegionEntity = object : EntityInsertAdapter<RegionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `regions` (`identifier`,`title`,`is_selected`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, if (entity.isSelected) 1L else 0L)
      }
    }
    this.__insertAbortAdapterOfRegionEntity = object : EntityInsertAdapter<RegionEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `regions` (`identifier`,`title`,`is_selected`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, if (entity.isSelected) 1L else 0L)
      }
    }
    this.__deleteAdapterOfRegionEntity = object : EntityDeleteOrUpdateAdapter<RegionEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `regions` WHERE `identifier` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__updateAdapterOfRegionEntity = object : EntityDeleteOrUpdateAdapter<RegionEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `regions` SET `identifier` = ?,`title` = ?,`is_selected` = ? WHERE `identifier` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindLong(3, if (entity.isSelected) 1L else 0L)
        statement.bindText(4, entity.id)
      }
    }
  }

  private fun __readRegions(_stmt: SQLiteStatement): List<RegionEntity> {
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "identifier")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "is_selected")
    val _result: MutableList<RegionEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(RegionEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle),
          _stmt.getLong(_columnIndexOfIsSelected).toInt() != 0))
    }
    return _result
  }

  public override suspend fun insertAllRegions(regions: List<RegionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegionEntity.insert(_connection, regions)
  }

  public override suspend fun insertRegion(region: RegionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAbortAdapterOfRegionEntity.insert(_connection, region)
  }

  public override suspend fun deleteRegion(region: RegionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfRegionEntity.handle(_connection, region)
  }

  public override suspend fun updateRegion(region: RegionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRegionEntity.handle(_connection, region)
  }

  public override suspend fun getAllRegions(): List<RegionEntity> {
    val _sql: String = "SELECT * FROM regions"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readRegions(_stmt) }
    }
  }

  public override fun observeAllRegions(): Flow<List<RegionEntity>> {
    val _sql: String = "SELECT * FROM regions"
    return createFlow(__db, false, arrayOf("regions")) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readRegions(_stmt) }
    }
  }

  public override suspend fun getSelectedRegions(): List<RegionEntity> {
    val _sql: String = "SELECT * FROM regions WHERE is_selected = 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readRegions(_stmt) }
    }
  }

  private val __upsertAdapterOfRegionEntity: EntityUpsertAdapter<RegionEntity> = EntityUpsertAdapter<RegionEntity>(object :
      EntityInsertAdapter<RegionEntity>() {
    protected override fun createQuery(): String =
        "INSERT INTO `regions` (`identifier`,`title`,`is_selected`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindLong(3, if (entity.isSelected) 1L else 0L)
    }
  }, object : EntityDeleteOrUpdateAdapter<RegionEntity>() {
    protected override fun createQuery(): String =
        "UPDATE `regions` SET `identifier` = ?,`title` = ?,`is_selected` = ? WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindLong(3, if (entity.isSelected) 1L else 0L)
      statement.bindText(4, entity.id)
    }
  })

  public override suspend fun upsertRegion(region: RegionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfRegionEntity.upsert(_connection, region)
  }

  public override suspend fun isTableEmpty(): Boolean {
    val _sql: String = "SELECT (COUNT(*) == 0) FROM regions"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt -> _stmt.step() && _stmt.getLong(0).toInt() != 0 }
    }
  }

  public override suspend fun getById(id: String): RegionEntity? {
    val _sql: String = "SELECT * FROM regions WHERE identifier = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, id)
        __readRegions(_stmt).firstOrNull()
      }
    }
  }

  public override suspend fun getSelectedRegionIds(): List<String> {
    val _sql: String = "SELECT identifier FROM regions WHERE is_selected = 1"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getText(0))
        }
        _result
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
