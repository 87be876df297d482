package dk.tv2.android.core.domain.data.database.endpoint

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ServerEndpointDao_Impl(
  __db: RoomDatabase,
) : ServerEndpointDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfServerEndpointEntity: EntityInsertAdapter<ServerEndpointEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfServerEndpointEntity = object : EntityInsertAdapter<ServerEndpointEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `server_endpoint` (`app`,`endpoint`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ServerEndpointEntity) {
        statement.bindText(1, entity.app)
        statement.bindText(2, entity.endpoint)
      }
    }
  }

  public override suspend fun setServerEndpoint(serverEndpoint: ServerEndpointEntity): Unit = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfServerEndpointEntity.insert(_connection, serverEndpoint)
  }

  public override suspend fun getServerEndpoint(app: String): ServerEndpointEntity? {
    val _sql: String = "SELECT * FROM server_endpoint WHERE app = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, app)
        val _columnIndexOfApp: Int = getColumnIndexOrThrow(_stmt, "app")
        val _columnIndexOfEndpoint: Int = getColumnIndexOrThrow(_stmt, "endpoint")
        val _result: ServerEndpointEntity?
        if (_stmt.step()) {
          val _tmpApp: String
          _tmpApp = _stmt.getText(_columnIndexOfApp)
          val _tmpEndpoint: String
          _tmpEndpoint = _stmt.getText(_columnIndexOfEndpoint)
          _result = ServerEndpointEntity(_tmpApp,_tmpEndpoint)
        } else {
          _result = null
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
