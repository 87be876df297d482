package dk.tv2.android.core.domain.data.database.featureflag

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FeatureFlagDao_Impl(
  __db: RoomDatabase,
) : FeatureFlagDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFeatureFlagEntity: EntityInsertAdapter<FeatureFlagEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFeatureFlagEntity = object : EntityInsertAdapter<FeatureFlagEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `feature_flag` (`name`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: FeatureFlagEntity) {
        statement.bindText(1, entity.name)
      }
    }
  }

  public override suspend fun setAllFeatureFlags(featureFlags: List<FeatureFlagEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFeatureFlagEntity.insert(_connection, featureFlags)
  }

  public override suspend fun getFeatureByName(name: String): FeatureFlagEntity? {
    val _sql: String = "SELECT * FROM feature_flag WHERE name = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: FeatureFlagEntity?
        if (_stmt.step()) {
          _result = FeatureFlagEntity(_stmt.getText(_columnIndexOfName))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM feature_flag"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
