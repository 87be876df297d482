package dk.tv2.android.core.domain.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao
import dk.tv2.android.core.domain.data.database.configuration.ConfigurationDao_Impl
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao
import dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointDao_Impl
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao
import dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleDao
import dk.tv2.android.core.editorial.domain.data.database.article.ArticleDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteDao
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.podcast.episode.PodcastEpisodeDao
import dk.tv2.android.core.editorial.domain.data.database.podcast.episode.PodcastEpisodeDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.region.RegionDao
import dk.tv2.android.core.editorial.domain.data.database.region.RegionDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectDao
import dk.tv2.android.core.editorial.domain.data.database.subject.SubjectDao_Impl
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetDao
import dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetDao_Impl
import dk.tv2.android.core.push.domain.data.database.PushTagDao
import dk.tv2.android.core.push.domain.data.database.PushTagDao_Impl

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "ktlint"])
public class CoreDB_Impl : CoreDB() {
  private val _configurationDao: Lazy<ConfigurationDao> = lazy {
    ConfigurationDao_Impl(this)
  }

  private val _teaserHomeScreenWidgetDao: Lazy<TeaserHomeScreenWidgetDao> = lazy {
    TeaserHomeScreenWidgetDao_Impl(this)
  }

  private val _articleDao: Lazy<ArticleDao> = lazy {
    ArticleDao_Impl(this)
  }

  private val _featureFlagDao: Lazy<FeatureFlagDao> = lazy {
    FeatureFlagDao_Impl(this)
  }

  private val _livePollVoteDao: Lazy<LivePollVoteDao> = lazy {
    LivePollVoteDao_Impl(this)
  }

  private val _podcastDao: Lazy<PodcastDao> = lazy {
    PodcastDao_Impl(this)
  }

  private val _podcastEpisodeDao: Lazy<PodcastEpisodeDao> = lazy {
    PodcastEpisodeDao_Impl(this)
  }

  private val _pushTagDao: Lazy<PushTagDao> = lazy {
    PushTagDao_Impl(this)
  }

  private val _regionDao: Lazy<RegionDao> = lazy {
    RegionDao_Impl(this)
  }

  private val _serverEndpointDao: Lazy<ServerEndpointDao> = lazy {
    ServerEndpointDao_Impl(this)
  }

  private val _subjectDao: Lazy<SubjectDao> = lazy {
    SubjectDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(66,
        "3c02118d75c18d93136eb60109f90f1c", "52a22b40f26a5edcf0e1b7caf4556b38") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `is_bookmarked` INTEGER NOT NULL, `bookmark_timestamp` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `title` TEXT NOT NULL, `label` TEXT NOT NULL, `label_color` TEXT NOT NULL, `label_text_color` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `appconfig` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `app` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `feature_flag` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `live_poll_vote` (`embed_id` TEXT NOT NULL, `option_id` TEXT NOT NULL, PRIMARY KEY(`embed_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `podcast` (`podcast_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`podcast_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `podcast_episode` (`episode_id` TEXT NOT NULL, `episode_podcast_id` TEXT, `title` TEXT NOT NULL, `progress_ratio` REAL NOT NULL DEFAULT 0.0, `date` INTEGER NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `file_length` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `media_url` TEXT NOT NULL, `podcast_name` TEXT NOT NULL, PRIMARY KEY(`episode_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push_tag` (`tag` TEXT NOT NULL, `description` TEXT NOT NULL, `name` TEXT NOT NULL, `section_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`tag`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `regions` (`identifier` TEXT NOT NULL, `title` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`identifier`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `server_endpoint` (`app` TEXT NOT NULL, `endpoint` TEXT NOT NULL DEFAULT 'production', PRIMARY KEY(`app`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `subjects` (`subject_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`subject_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teaser_home_screen_widget` (`teaser_home_screen_widget_id` INTEGER NOT NULL, PRIMARY KEY(`teaser_home_screen_widget_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teaser_home_screen_widget_subject_cross_ref` (`teaser_home_screen_widget_id` INTEGER NOT NULL, `subject_id` TEXT NOT NULL, PRIMARY KEY(`teaser_home_screen_widget_id`, `subject_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c02118d75c18d93136eb60109f90f1c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `article`")
        connection.execSQL("DROP TABLE IF EXISTS `appconfig`")
        connection.execSQL("DROP TABLE IF EXISTS `feature_flag`")
        connection.execSQL("DROP TABLE IF EXISTS `live_poll_vote`")
        connection.execSQL("DROP TABLE IF EXISTS `podcast`")
        connection.execSQL("DROP TABLE IF EXISTS `podcast_episode`")
        connection.execSQL("DROP TABLE IF EXISTS `push_tag`")
        connection.execSQL("DROP TABLE IF EXISTS `regions`")
        connection.execSQL("DROP TABLE IF EXISTS `server_endpoint`")
        connection.execSQL("DROP TABLE IF EXISTS `subjects`")
        connection.execSQL("DROP TABLE IF EXISTS `teaser_home_screen_widget`")
        connection.execSQL("DROP TABLE IF EXISTS `teaser_home_screen_widget_subject_cross_ref`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsArticle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArticle.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("is_bookmarked", TableInfo.Column("is_bookmarked", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("bookmark_timestamp", TableInfo.Column("bookmark_timestamp", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("label_color", TableInfo.Column("label_color", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsArticle.put("label_text_color", TableInfo.Column("label_text_color", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArticle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesArticle: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoArticle: TableInfo = TableInfo("article", _columnsArticle, _foreignKeysArticle,
            _indicesArticle)
        val _existingArticle: TableInfo = TableInfo.read(connection, "article")
        if (!_infoArticle.equals(_existingArticle)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |article(dk.tv2.android.core.editorial.domain.data.database.article.ArticleEntity).
              | Expected:
              |""".trimMargin() + _infoArticle + """
              |
              | Found:
              |""".trimMargin() + _existingArticle)
        }
        val _columnsAppconfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAppconfig.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppconfig.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppconfig.put("app", TableInfo.Column("app", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAppconfig.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAppconfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAppconfig: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAppconfig: TableInfo = TableInfo("appconfig", _columnsAppconfig,
            _foreignKeysAppconfig, _indicesAppconfig)
        val _existingAppconfig: TableInfo = TableInfo.read(connection, "appconfig")
        if (!_infoAppconfig.equals(_existingAppconfig)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |appconfig(dk.tv2.android.core.domain.data.database.configuration.ConfigurationEntity).
              | Expected:
              |""".trimMargin() + _infoAppconfig + """
              |
              | Found:
              |""".trimMargin() + _existingAppconfig)
        }
        val _columnsFeatureFlag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFeatureFlag.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFeatureFlag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFeatureFlag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFeatureFlag: TableInfo = TableInfo("feature_flag", _columnsFeatureFlag,
            _foreignKeysFeatureFlag, _indicesFeatureFlag)
        val _existingFeatureFlag: TableInfo = TableInfo.read(connection, "feature_flag")
        if (!_infoFeatureFlag.equals(_existingFeatureFlag)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |feature_flag(dk.tv2.android.core.domain.data.database.featureflag.FeatureFlagEntity).
              | Expected:
              |""".trimMargin() + _infoFeatureFlag + """
              |
              | Found:
              |""".trimMargin() + _existingFeatureFlag)
        }
        val _columnsLivePollVote: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLivePollVote.put("embed_id", TableInfo.Column("embed_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLivePollVote.put("option_id", TableInfo.Column("option_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLivePollVote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLivePollVote: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLivePollVote: TableInfo = TableInfo("live_poll_vote", _columnsLivePollVote,
            _foreignKeysLivePollVote, _indicesLivePollVote)
        val _existingLivePollVote: TableInfo = TableInfo.read(connection, "live_poll_vote")
        if (!_infoLivePollVote.equals(_existingLivePollVote)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |live_poll_vote(dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteEntity).
              | Expected:
              |""".trimMargin() + _infoLivePollVote + """
              |
              | Found:
              |""".trimMargin() + _existingLivePollVote)
        }
        val _columnsPodcast: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPodcast.put("podcast_id", TableInfo.Column("podcast_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcast.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPodcast: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPodcast: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPodcast: TableInfo = TableInfo("podcast", _columnsPodcast, _foreignKeysPodcast,
            _indicesPodcast)
        val _existingPodcast: TableInfo = TableInfo.read(connection, "podcast")
        if (!_infoPodcast.equals(_existingPodcast)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |podcast(dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEntity).
              | Expected:
              |""".trimMargin() + _infoPodcast + """
              |
              | Found:
              |""".trimMargin() + _existingPodcast)
        }
        val _columnsPodcastEpisode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPodcastEpisode.put("episode_id", TableInfo.Column("episode_id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("episode_podcast_id", TableInfo.Column("episode_podcast_id",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("progress_ratio", TableInfo.Column("progress_ratio", "REAL",
            true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("file_length", TableInfo.Column("file_length", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("media_url", TableInfo.Column("media_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPodcastEpisode.put("podcast_name", TableInfo.Column("podcast_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPodcastEpisode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPodcastEpisode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPodcastEpisode: TableInfo = TableInfo("podcast_episode", _columnsPodcastEpisode,
            _foreignKeysPodcastEpisode, _indicesPodcastEpisode)
        val _existingPodcastEpisode: TableInfo = TableInfo.read(connection, "podcast_episode")
        if (!_infoPodcastEpisode.equals(_existingPodcastEpisode)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |podcast_episode(dk.tv2.android.core.editorial.domain.data.database.podcast.PodcastEpisodeEntity).
              | Expected:
              |""".trimMargin() + _infoPodcastEpisode + """
              |
              | Found:
              |""".trimMargin() + _existingPodcastEpisode)
        }
        val _columnsPushTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPushTag.put("tag", TableInfo.Column("tag", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushTag.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushTag.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushTag.put("section_id", TableInfo.Column("section_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushTag.put("is_default", TableInfo.Column("is_default", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushTag.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPushTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPushTag: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPushTag: TableInfo = TableInfo("push_tag", _columnsPushTag, _foreignKeysPushTag,
            _indicesPushTag)
        val _existingPushTag: TableInfo = TableInfo.read(connection, "push_tag")
        if (!_infoPushTag.equals(_existingPushTag)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |push_tag(dk.tv2.android.core.push.domain.entity.PushTagEntity).
              | Expected:
              |""".trimMargin() + _infoPushTag + """
              |
              | Found:
              |""".trimMargin() + _existingPushTag)
        }
        val _columnsRegions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRegions.put("identifier", TableInfo.Column("identifier", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRegions.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRegions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRegions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRegions: TableInfo = TableInfo("regions", _columnsRegions, _foreignKeysRegions,
            _indicesRegions)
        val _existingRegions: TableInfo = TableInfo.read(connection, "regions")
        if (!_infoRegions.equals(_existingRegions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |regions(dk.tv2.android.core.editorial.domain.data.database.region.RegionEntity).
              | Expected:
              |""".trimMargin() + _infoRegions + """
              |
              | Found:
              |""".trimMargin() + _existingRegions)
        }
        val _columnsServerEndpoint: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServerEndpoint.put("app", TableInfo.Column("app", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsServerEndpoint.put("endpoint", TableInfo.Column("endpoint", "TEXT", true, 0,
            "'production'", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServerEndpoint: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServerEndpoint: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServerEndpoint: TableInfo = TableInfo("server_endpoint", _columnsServerEndpoint,
            _foreignKeysServerEndpoint, _indicesServerEndpoint)
        val _existingServerEndpoint: TableInfo = TableInfo.read(connection, "server_endpoint")
        if (!_infoServerEndpoint.equals(_existingServerEndpoint)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |server_endpoint(dk.tv2.android.core.domain.data.database.endpoint.ServerEndpointEntity).
              | Expected:
              |""".trimMargin() + _infoServerEndpoint + """
              |
              | Found:
              |""".trimMargin() + _existingServerEndpoint)
        }
        val _columnsSubjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSubjects.put("subject_id", TableInfo.Column("subject_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubjects.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSubjects.put("is_selected", TableInfo.Column("is_selected", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSubjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSubjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSubjects: TableInfo = TableInfo("subjects", _columnsSubjects, _foreignKeysSubjects,
            _indicesSubjects)
        val _existingSubjects: TableInfo = TableInfo.read(connection, "subjects")
        if (!_infoSubjects.equals(_existingSubjects)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |subjects(dk.tv2.android.core.editorial.domain.data.database.subject.SubjectEntity).
              | Expected:
              |""".trimMargin() + _infoSubjects + """
              |
              | Found:
              |""".trimMargin() + _existingSubjects)
        }
        val _columnsTeaserHomeScreenWidget: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTeaserHomeScreenWidget.put("teaser_home_screen_widget_id",
            TableInfo.Column("teaser_home_screen_widget_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeaserHomeScreenWidget: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTeaserHomeScreenWidget: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTeaserHomeScreenWidget: TableInfo = TableInfo("teaser_home_screen_widget",
            _columnsTeaserHomeScreenWidget, _foreignKeysTeaserHomeScreenWidget,
            _indicesTeaserHomeScreenWidget)
        val _existingTeaserHomeScreenWidget: TableInfo = TableInfo.read(connection,
            "teaser_home_screen_widget")
        if (!_infoTeaserHomeScreenWidget.equals(_existingTeaserHomeScreenWidget)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |teaser_home_screen_widget(dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetEntity).
              | Expected:
              |""".trimMargin() + _infoTeaserHomeScreenWidget + """
              |
              | Found:
              |""".trimMargin() + _existingTeaserHomeScreenWidget)
        }
        val _columnsTeaserHomeScreenWidgetSubjectCrossRef: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsTeaserHomeScreenWidgetSubjectCrossRef.put("teaser_home_screen_widget_id",
            TableInfo.Column("teaser_home_screen_widget_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTeaserHomeScreenWidgetSubjectCrossRef.put("subject_id",
            TableInfo.Column("subject_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeaserHomeScreenWidgetSubjectCrossRef: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesTeaserHomeScreenWidgetSubjectCrossRef: MutableSet<TableInfo.Index> =
            mutableSetOf()
        val _infoTeaserHomeScreenWidgetSubjectCrossRef: TableInfo =
            TableInfo("teaser_home_screen_widget_subject_cross_ref",
            _columnsTeaserHomeScreenWidgetSubjectCrossRef,
            _foreignKeysTeaserHomeScreenWidgetSubjectCrossRef,
            _indicesTeaserHomeScreenWidgetSubjectCrossRef)
        val _existingTeaserHomeScreenWidgetSubjectCrossRef: TableInfo =
            TableInfo.read(connection, "teaser_home_screen_widget_subject_cross_ref")
        if (!_infoTeaserHomeScreenWidgetSubjectCrossRef.equals(_existingTeaserHomeScreenWidgetSubjectCrossRef)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |teaser_home_screen_widget_subject_cross_ref(dk.tv2.android.core.editorial.domain.data.database.widget.TeaserHomeScreenWidgetSubjectCrossRefEntity).
              | Expected:
              |""".trimMargin() + _infoTeaserHomeScreenWidgetSubjectCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingTeaserHomeScreenWidgetSubjectCrossRef)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "article", "appconfig",
        "feature_flag", "live_poll_vote", "podcast", "podcast_episode", "push_tag", "regions",
        "server_endpoint", "subjects", "teaser_home_screen_widget",
        "teaser_home_screen_widget_subject_cross_ref")
  }

  public override fun clearAllTables() {
    super.performClear(false, "article", "appconfig", "feature_flag", "live_poll_vote", "podcast",
        "podcast_episode", "push_tag", "regions", "server_endpoint", "subjects",
        "teaser_home_screen_widget", "teaser_home_screen_widget_subject_cross_ref")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ConfigurationDao::class, ConfigurationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TeaserHomeScreenWidgetDao::class,
        TeaserHomeScreenWidgetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArticleDao::class, ArticleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeatureFlagDao::class, FeatureFlagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LivePollVoteDao::class, LivePollVoteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PodcastDao::class, PodcastDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PodcastEpisodeDao::class, PodcastEpisodeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PushTagDao::class, PushTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RegionDao::class, RegionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServerEndpointDao::class, ServerEndpointDao_Impl.getRequiredConverters())
    _typeConvertersMap[SubjectDao::class] = SubjectDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun appConfigurations(): ConfigurationDao = _configurationDao.value

  public override fun appWidget(): TeaserHomeScreenWidgetDao = _teaserHomeScreenWidgetDao.value

  public override fun articles(): ArticleDao = _articleDao.value

  public override fun featureFlags(): FeatureFlagDao = _featureFlagDao.value

  public override fun livePollVote(): LivePollVoteDao = _livePollVoteDao.value

  public override fun podcast(): PodcastDao = _podcastDao.value

  public override fun podcastEpisode(): PodcastEpisodeDao = _podcastEpisodeDao.value

  public override fun pushTags(): PushTagDao = _pushTagDao.value

  public override fun regions(): RegionDao = _regionDao.value

  public override fun serverEndpoint(): ServerEndpointDao = _serverEndpointDao.value

  public override fun subjects(): SubjectDao = _subjectDao.value
}
