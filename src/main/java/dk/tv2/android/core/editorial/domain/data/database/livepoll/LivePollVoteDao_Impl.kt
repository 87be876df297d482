package dk.tv2.android.core.editorial.domain.data.database.livepoll

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LivePollVoteDao_Impl(
  __db: RoomDatabase,
) : LivePollVoteDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfLivePollVoteEntity: EntityUpsertAdapter<LivePollVoteEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfLivePollVoteEntity = EntityUpsertAdapter<LivePollVoteEntity>(object :
        EntityInsertAdapter<LivePollVoteEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `live_poll_vote` (`embed_id`,`option_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LivePollVoteEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.optionId)
      }
    }, object : EntityDeleteOrUpdateAdapter<LivePollVoteEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `live_poll_vote` SET `embed_id` = ?,`option_id` = ? WHERE `embed_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LivePollVoteEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.optionId)
        statement.bindText(3, entity.id)
      }
    })
  }

  public override suspend fun upsert(livePollVote: LivePollVoteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLivePollVoteEntity.upsert(_connection, livePollVote)
  }

  public override suspend fun findById(id: String): String? {
    val _sql: String = "SELECT option_id FROM live_poll_vote WHERE embed_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getText(0) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
