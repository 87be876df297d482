package dk.tv2.android.core.editorial.domain.data.database.podcast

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
public class PodcastDao_Impl(
  __db: RoomDatabase,
) : PodcastDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfPodcastEntity: EntityDeleteOrUpdateAdapter<PodcastEntity>

  private val __upsertAdapterOfPodcastEntity: EntityUpsertAdapter<PodcastEntity>
  init {
    this.__db = __db
    this.__deleteAdapterOfPodcastEntity = object : EntityDeleteOrUpdateAdapter<PodcastEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `podcast` WHERE `podcast_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PodcastEntity) {
        statement.bindText(1, entity.podcastId)
      }
    }
    this.__upsertAdapterOfPodcastEntity = EntityUpsertAdapter<PodcastEntity>(object :
        EntityInsertAdapter<PodcastEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `podcast` (`podcast_id`,`title`,`description`,`image_url`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PodcastEntity) {
        statement.bindText(1, entity.podcastId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.imageUrl)
      }
    }, object : EntityDeleteOrUpdateAdapter<PodcastEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `podcast` SET `podcast_id` = ?,`title` = ?,`description` = ?,`image_url` = ? WHERE `podcast_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PodcastEntity) {
        statement.bindText(1, entity.podcastId)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.imageUrl)
        statement.bindText(5, entity.podcastId)
      }
    })
  }

  private fun __readPodcasts(_stmt: SQLiteStatement): List<PodcastEntity> {
    val _columnIndexOfPodcastId: Int = getColumnIndexOrThrow(_stmt, "podcast_id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
    val _result: MutableList<PodcastEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(PodcastEntity(_stmt.getText(_columnIndexOfPodcastId), _stmt.getText(_columnIndexOfTitle),
          _stmt.getText(_columnIndexOfDescription), _stmt.getText(_columnIndexOfImageUrl)))
    }
    return _result
  }

  private fun __readEpisodes(_stmt: SQLiteStatement): List<PodcastEpisodeEntity> {
    val _columnIndexOfEpisodeId: Int = getColumnIndexOrThrow(_stmt, "episode_id")
    val _columnIndexOfEpisodePodcastId: Int = getColumnIndexOrThrow(_stmt, "episode_podcast_id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfProgressRatio: Int = getColumnIndexOrThrow(_stmt, "progress_ratio")
    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
    val _columnIndexOfFileLength: Int = getColumnIndexOrThrow(_stmt, "file_length")
    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
    val _columnIndexOfMediaUrl: Int = getColumnIndexOrThrow(_stmt, "media_url")
    val _columnIndexOfPodcastName: Int = getColumnIndexOrThrow(_stmt, "podcast_name")
    val _result: MutableList<PodcastEpisodeEntity> = mutableListOf()
    while (_stmt.step()) {
      _result.add(PodcastEpisodeEntity(episodeId = _stmt.getText(_columnIndexOfEpisodeId),
          episodePodcastId = if (_stmt.isNull(_columnIndexOfEpisodePodcastId)) null else _stmt.getText(_columnIndexOfEpisodePodcastId),
          title = _stmt.getText(_columnIndexOfTitle),
          progressRatio = _stmt.getDouble(_columnIndexOfProgressRatio).toFloat(),
          date = _stmt.getLong(_columnIndexOfDate), description = _stmt.getText(_columnIndexOfDescription),
          duration = _stmt.getLong(_columnIndexOfDuration).toInt(),
          fileLength = _stmt.getLong(_columnIndexOfFileLength).toInt(),
          imageUrl = _stmt.getText(_columnIndexOfImageUrl), mediaUrl = _stmt.getText(_columnIndexOfMediaUrl),
          podcastName = _stmt.getText(_columnIndexOfPodcastName)))
    }
    return _result
  }

  public override suspend fun upsertPodcast(podcast: PodcastEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfPodcastEntity.upsert(_connection, podcast)
  }

  public override suspend fun deletePodcast(podcast: PodcastEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfPodcastEntity.handle(_connection, podcast)
  }

  public override fun observePodcastsWithEpisodes(): Flow<List<PodcastWithEpisodesEntity>> {
    val _sql: String = "SELECT * FROM podcast"
    // Read in one transaction, so the podcasts and their episodes come from the same state.
    return createFlow(__db, true, arrayOf("podcast_episode", "podcast")) { _connection ->
      val _podcasts = _connection.prepare(_sql).use { _stmt -> __readPodcasts(_stmt) }
      _podcasts.map { _podcast ->
        _connection.prepare("SELECT * FROM podcast_episode WHERE episode_podcast_id = ?").use { _stmt ->
          _stmt.bindText(1, _podcast.podcastId)
          PodcastWithEpisodesEntity(_podcast, __readEpisodes(_stmt))
        }
      }
    }
  }

  public override suspend fun getAllPodcasts(): List<PodcastEntity> {
    val _sql: String = "SELECT * FROM podcast"
    return performSuspending(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt -> __readPodcasts(_stmt) }
    }
  }

  public override fun getPodcast(podcastId: String): Flow<PodcastEntity?> {
    val _sql: String = "SELECT * FROM podcast where podcast_id = ?"
    return createFlow(__db, false, arrayOf("podcast")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, podcastId)
        __readPodcasts(_stmt).firstOrNull()
      }
    }
  }

  public override fun getPodcastEpisodesByPodcastId(podcastId: String): Flow<List<PodcastEpisodeEntity>> {
    val _sql: String = "SELECT * FROM podcast_episode where episode_podcast_id = ? ORDER BY date DESC"
    return createFlow(__db, false, arrayOf("podcast_episode")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindText(1, podcastId)
        __readEpisodes(_stmt)
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
