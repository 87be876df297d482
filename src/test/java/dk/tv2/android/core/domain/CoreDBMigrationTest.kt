/*
 * Writes a schema 65 database file directly with SQLite, then opens it through CoreDB.getInstance.
 * It checks that the old push tag row survived and that the live poll vote table works.
 * forgetCoreDB runs before the file is written and again after the test. That way getInstance
 * opens this file instead of returning an instance left by another test, and no later test gets
 * the migrated one.
 */
package dk.tv2.android.core.domain

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import dk.tv2.android.core.domain.data.database.CoreDB
import dk.tv2.android.core.editorial.domain.data.database.livepoll.LivePollVoteEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A database left by the previous app version (schema 65, before live poll votes) opens through
 * Migrations.kt and keeps its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDBMigrationTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun forget() = CoreDataTest.forgetCoreDB()

    @Test
    fun `a version 65 database migrates to 66 and keeps its push tags`() = runBlocking {
        CoreDataTest.forgetCoreDB()
        // This is the file CoreDB.getInstance is expected to open. Its directory may not exist
        // yet, hence mkdirs.
        val file = context.getDatabasePath("coreDB").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            VERSION_65_TABLES.forEach(db::execSQL)
            // The values follow push_tag's column order: tag, description, name, section_id,
            // is_default and is_selected.
            db.execSQL(
                "INSERT INTO push_tag VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("weather-warnings", "", "Varsler", "s1", 1, 1)
            )
            // Sets SQLite's user_version, the number read on open to decide that the database must
            // migrate from 65.
            db.version = 65
        }

        // use has already closed the raw handle, so CoreDB opens and migrates the file by itself.
        val coreDB = CoreDB.getInstance(context)
        // Reading the push tag back shows that the migration kept the row instead of leaving the
        // table empty.
        assertEquals(listOf("weather-warnings"), coreDB.pushTags().getAllPushTags().map { it.tag })
        // Writing and reading a vote needs the table that schema 65 lacks.
        coreDB.livePollVote().upsert(LivePollVoteEntity("poll-1", "option-2"))
        assertEquals("option-2", coreDB.livePollVote().findById("poll-1"))
        // Closing releases the file before @After forgets the instance.
        coreDB.close()
    }

    private companion object {
        /**
         * The eleven tables of schema 65, with no table for live poll votes.
         */
        val VERSION_65_TABLES = listOf(
            "CREATE TABLE `article` (`id` TEXT NOT NULL, `is_bookmarked` INTEGER NOT NULL, `bookmark_timestamp` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `title` TEXT NOT NULL, `label` TEXT NOT NULL, `label_color` TEXT NOT NULL, `label_text_color` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE `appconfig` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `app` TEXT NOT NULL, `platform` TEXT NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE `feature_flag` (`name` TEXT NOT NULL, PRIMARY KEY(`name`))",
            "CREATE TABLE `podcast` (`podcast_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_url` TEXT NOT NULL, PRIMARY KEY(`podcast_id`))",
            "CREATE TABLE `podcast_episode` (`episode_id` TEXT NOT NULL, `episode_podcast_id` TEXT, `title` TEXT NOT NULL, `progress_ratio` REAL NOT NULL DEFAULT 0.0, `date` INTEGER NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `file_length` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `media_url` TEXT NOT NULL, `podcast_name` TEXT NOT NULL, PRIMARY KEY(`episode_id`))",
            "CREATE TABLE `push_tag` (`tag` TEXT NOT NULL, `description` TEXT NOT NULL, `name` TEXT NOT NULL, `section_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`tag`))",
            "CREATE TABLE regions (identifier TEXT NOT NULL DEFAULT '', title TEXT NOT NULL DEFAULT '', is_selected INTEGER NOT NULL DEFAULT '0', PRIMARY KEY (identifier))",
            "CREATE TABLE `server_endpoint` (`app` TEXT NOT NULL, `endpoint` TEXT NOT NULL DEFAULT 'production', PRIMARY KEY(`app`))",
            "CREATE TABLE `subjects` (`subject_id` TEXT NOT NULL, `name` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, PRIMARY KEY(`subject_id`))",
            "CREATE TABLE `teaser_home_screen_widget` (`teaser_home_screen_widget_id` INTEGER NOT NULL, PRIMARY KEY(`teaser_home_screen_widget_id`))",
            "CREATE TABLE `teaser_home_screen_widget_subject_cross_ref` (`teaser_home_screen_widget_id` INTEGER NOT NULL, `subject_id` TEXT NOT NULL, PRIMARY KEY(`teaser_home_screen_widget_id`, `subject_id`))",
        )
    }
}
