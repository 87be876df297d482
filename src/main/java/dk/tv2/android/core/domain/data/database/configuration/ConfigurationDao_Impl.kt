package dk.tv2.android.core.domain.data.database.configuration

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ConfigurationDao_Impl(
  __db: RoomDatabase,
) : ConfigurationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfConfigurationEntity: EntityInsertAdapter<ConfigurationEntity>

  private val __deleteAdapterOfConfigurationEntity: EntityDeleteOrUpdateAdapter<ConfigurationEntity>

  private val __updateAdapterOfConfigurationEntity: EntityDeleteOrUpdateAdapter<ConfigurationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfConfigurationEntity = object : EntityInsertAdapter<ConfigurationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `appconfig` (`key`,`value`,`app`,`platform`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ConfigurationEntity) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.value)
        statement.bindText(3, entity.app)
        statement.bindText(4, entity.platform)
      }
    }
    this.__deleteAdapterOfConfigurationEntity = object : EntityDeleteOrUpdateAdapter<ConfigurationEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `appconfig` WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConfigurationEntity) {
        statement.bindText(1, entity.key)
      }
    }
    this.__updateAdapterOfConfigurationEntity = object : EntityDeleteOrUpdateAdapter<ConfigurationEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `appconfig` SET `key` = ?,`value` = ?,`app` = ?,`platform` = ? WHERE `key` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ConfigurationEntity) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.value)
        statement.bindText(3, entity.app)
        statement.bindText(4, entity.platform)
        statement.bindText(5, entity.key)
      }
    }
  }

  public override suspend fun insertAllConfigurations(configs: List<ConfigurationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigurationEntity.insert(_connection, configs)
  }

  public override suspend fun insertConfiguration(config: ConfigurationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfConfigurationEntity.insert(_connection, config)
  }

  public override suspend fun deleteConfiguration(config: ConfigurationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfConfigurationEntity.handle(_connection, config)
  }

  public override suspend fun updateConfiguration(config: ConfigurationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfConfigurationEntity.handle(_connection, config)
  }

  public override suspend fun getConfigurations(app: String): List<ConfigurationEntity> {
    val _sql: String = "SELECT * FROM appconfig WHERE app = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, app)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfApp: Int = getColumnIndexOrThrow(_stmt, "app")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _result: MutableList<ConfigurationEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ConfigurationEntity(_stmt.getText(_columnIndexOfKey), _stmt.getText(_columnIndexOfValue),
              _stmt.getText(_columnIndexOfApp), _stmt.getText(_columnIndexOfPlatform)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
