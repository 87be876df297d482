/*
 * Implements the podcast episode DAO on top of Room's SQLite statement API, with every call going
 * through the database passed to the constructor. Writes use an upsert adapter that pairs an
 * INSERT with an UPDATE keyed on episode_id. The single-episode lookup is a one-shot, read-only
 * query. The latest-episodes stream is a Flow that runs its query again whenever the
 * podcast_episode table changes. Both read paths turn rows into PodcastEpisodeEntity the same way:
 * they resolve column indices by name, then read each column, and only episode_podcast_id is
 * treated as nullable.
 */
package dk.tv2.android.core.editorial.domain.data.database.podcast.episode

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_NULLABLE", "RemoveRedundantQualifierName", "UNNECESSARY_NOT_NULL_ASSERTION",
    "UNUSED_ANONYMOUS_PARAMETER")
/**
 * The constructor stores the database and builds the upsert adapter once in init, and every method
 * reuses both.
 */
public class PodcastEpisodeDao_Impl(
    __db: RoomDatabase,
) : PodcastEpisodeDao {
    private val db: RoomDatabase

    /**
     * Room's upsert adapter runs the insert first and, if it hits a unique-constraint conflict,
     * runs the update instead.
     */
    private val __upsertAdapterOfPodcastEpisodeEntity: EntityUpsertAdapter<PodcastEpisodeEntity>

    init {
        this.db = __db
        this.__upsertAdapterOfPodcastEpisodeEntity = EntityUpsertAdapter<PodcastEpisodeEntity>(object : EntityInsertAdapter<PodcastEpisodeEntity>() {
            protected override fun createQuery(): String = "INSERT INTO `podcast_episode` (`episode_id`,`episode_podcast_id`,`title`,`progress_ratio`,`date`,`description`,`duration`,`file_length`,`image_url`,`media_url`,`podcast_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Bind positions are 1-based and follow the column order in the INSERT text, filling
            // all 11 placeholders.
            protected override fun bind(statement: SQLiteStatement, entity: PodcastEpisodeEntity) {
                statement.bindText(1, entity.episodeId)
                // episodePodcastId is the only nullable property, so a null is bound as SQL NULL
                // rather than as text.
                val _tmpEpisodePodcastId: String? = entity.episodePodcastId
                if (_tmpEpisodePodcastId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpEpisodePodcastId)
                }
                statement.bindText(3, entity.title)
                // The Float is widened to Double for binding; reads narrow it back with toFloat().
                statement.bindDouble(4, entity.progressRatio.toDouble())
                statement.bindLong(5, entity.date)
                statement.bindText(6, entity.description)
                // The Int properties duration and fileLength are bound as 64-bit integers.
                statement.bindLong(7, entity.duration.toLong())
                statement.bindLong(8, entity.fileLength.toLong())
                statement.bindText(9, entity.imageUrl)
                statement.bindText(10, entity.mediaUrl)
                statement.bindText(11, entity.podcastName)
            }
        }
        , object : EntityDeleteOrUpdateAdapter<PodcastEpisodeEntity>() {
            // The UPDATE rewrites every column, including episode_id itself, and finds the row
            // through the trailing WHERE placeholder, giving 12 parameters in total.
            protected override fun createQuery(): String = "UPDATE `podcast_episode` SET `episode_id` = ?,`episode_podcast_id` = ?,`title` = ?,`progress_ratio` = ?,`date` = ?,`description` = ?,`duration` = ?,`file_length` = ?,`image_url` = ?,`media_url` = ?,`podcast_name` = ? WHERE `episode_id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: PodcastEpisodeEntity) {
                statement.bindText(1, entity.episodeId)
                val _tmpEpisodePodcastId: String? = entity.episodePodcastId
                if (_tmpEpisodePodcastId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpEpisodePodcastId)
                }
                statement.bindText(3, entity.title)
                statement.bindDouble(4, entity.progressRatio.toDouble())
                statement.bindLong(5, entity.date)
                statement.bindText(6, entity.description)
                statement.bindLong(7, entity.duration.toLong())
                statement.bindLong(8, entity.fileLength.toLong())
                statement.bindText(9, entity.imageUrl)
                statement.bindText(10, entity.mediaUrl)
                statement.bindText(11, entity.podcastName)
                // The WHERE parameter gets the same id as position 1, so an update matches the
                // existing row and leaves its key unchanged.
                statement.bindText(12, entity.episodeId)
            }
        }
        )
    }

    /**
     * The arguments open a writable connection and run the call in a transaction, so the insert
     * attempt and any fallback update happen as one unit.
     */
    override suspend fun upsertEpisode(episode: PodcastEpisodeEntity): Unit = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfPodcastEpisodeEntity.upsert(_connection, episode)
    }

    override suspend fun getEpisodeById(id: String): PodcastEpisodeEntity? {
        // The single placeholder is filled with the requested id before the statement steps.
        val _sql: String = "SELECT * FROM podcast_episode WHERE episode_id = ?"
        // The arguments make this a read-only call with no transaction.
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                // Indices are looked up by column name because the query is SELECT *; a missing
                // column throws here, before any row is read.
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
                val _result: PodcastEpisodeEntity?
                if (_stmt.step()) {
                    val _tmpEpisodeId: String
                    _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
                    val _tmpEpisodePodcastId: String?
                    if (_stmt.isNull(_columnIndexOfEpisodePodcastId)) {
                        _tmpEpisodePodcastId = null
                    } else {
                        _tmpEpisodePodcastId = _stmt.getText(_columnIndexOfEpisodePodcastId)
                    }
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpProgressRatio: Float
                    // The stored REAL comes back as Double and is narrowed to Float, mirroring the
                    // widening in the insert and update binds.
                    _tmpProgressRatio = _stmt.getDouble(_columnIndexOfProgressRatio).toFloat()
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpDuration: Int
                    // Integer columns are read as Long and narrowed to Int, so a stored 3600 comes
                    // back as the Int 3600.
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                    val _tmpFileLength: Int
                    _tmpFileLength = _stmt.getLong(_columnIndexOfFileLength).toInt()
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpMediaUrl: String
                    _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
                    val _tmpPodcastName: String
                    _tmpPodcastName = _stmt.getText(_columnIndexOfPodcastName)
                    _result = PodcastEpisodeEntity(episodeId = _tmpEpisodeId, episodePodcastId = _tmpEpisodePodcastId,
                        title = _tmpTitle, progressRatio = _tmpProgressRatio, date = _tmpDate,
                        description = _tmpDescription, duration = _tmpDuration, fileLength =
                        _tmpFileLength, imageUrl = _tmpImageUrl, mediaUrl = _tmpMediaUrl,
                        podcastName = _tmpPodcastName)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The finally block closes the statement whether mapping returns a result or
                // throws.
                _stmt.close()
            }
        }
    }

    override fun observeLatestPodcastEpisodes(): Flow<List<PodcastEpisodeEntity>> {
        val _sql: String = "SELECT * FROM podcast_episode ORDER BY date DESC LIMIT 10"
        // The Flow emits the query result on collection and runs the block again each time the
        // podcast_episode table is invalidated, for example after upsertEpisode writes a row; the
        // false argument means the query is not wrapped in a transaction.
        return createFlow(db, false, arrayOf<String>("podcast_episode")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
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
                // The list holds at most 10 items because of LIMIT, ordered newest date first; an
                // empty table yields an empty list rather than null.
                val _result: MutableList<PodcastEpisodeEntity> = mutableListOf()
                // Unlike the lookup by id, this loop keeps stepping until no rows remain, adding
                // one entity per row.
                while (_stmt.step()) {
                    val _item: PodcastEpisodeEntity
                    val _tmpEpisodeId: String
                    _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId)
                    val _tmpEpisodePodcastId: String?
                    if (_stmt.isNull(_columnIndexOfEpisodePodcastId)) {
                        _tmpEpisodePodcastId = null
                    } else {
                        _tmpEpisodePodcastId = _stmt.getText(_columnIndexOfEpisodePodcastId)
                    }
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpProgressRatio: Float
                    _tmpProgressRatio = _stmt.getDouble(_columnIndexOfProgressRatio).toFloat()
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                    val _tmpFileLength: Int
                    _tmpFileLength = _stmt.getLong(_columnIndexOfFileLength).toInt()
                    val _tmpImageUrl: String
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                    val _tmpMediaUrl: String
                    _tmpMediaUrl = _stmt.getText(_columnIndexOfMediaUrl)
                    val _tmpPodcastName: String
                    _tmpPodcastName = _stmt.getText(_columnIndexOfPodcastName)
                    // Each row is mapped exactly as in getEpisodeById, with the same nullable
                    // handling and the same numeric narrowing.
                    _item = PodcastEpisodeEntity(episodeId = _tmpEpisodeId, episodePodcastId = _tmpEpisodePodcastId, title = _tmpTitle, progressRatio = _tmpProgressRatio, date = _tmpDate, description = _tmpDescription, duration = _tmpDuration, fileLength = _tmpFileLength, imageUrl = _tmpImageUrl, mediaUrl = _tmpMediaUrl, podcastName = _tmpPodcastName)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed on every emission, so each re-run prepares a fresh one.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The list is empty because every mapped column binds directly as text, integer or real
         * without a type converter.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
