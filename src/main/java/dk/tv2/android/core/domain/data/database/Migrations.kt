/*
 * Carries an installed database from schema version 33 up to 66 through Migration objects, each
 * with a start and end version, that run raw SQL on the open database. CoreDB registers all of
 * them, and Room builds a chain of steps from the device's installed version. Because ranges start
 * at different versions, there are several paths to one target: a database at 38 jumps straight to
 * 51, while one at 42 goes 42→44→45→49→51. The steps create, drop or rebuild tables. After the
 * last step, Room checks the tables against the entity classes, so the column names, types,
 * nullability and defaults here must match those entities.
 */
package dk.tv2.android.core.domain.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The primary key is `key` alone, so two rows with the same key but a different app or platform
 * cannot coexist.
 */
val MIGRATION_33_34 = object : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "`appconfig` (" +
                "`key` TEXT NOT NULL, " +
                "`value` TEXT NOT NULL, " +
                "`app` TEXT NOT NULL, " +
                "`platform` TEXT NOT NULL, " +
                "PRIMARY KEY(`key`)" +
                ")"
        )
    }
}

/**
 * AUTOINCREMENT keeps SQLite from reusing the id of a deleted ad_zone row; MIGRATION_59_60 drops
 * this table again.
 */
val MIGRATION_34_38 = object : Migration(34, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `ad_zone` (" +
                "`ads` TEXT NOT NULL," +
                " `context` TEXT NOT NULL," +
                " `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
        )
    }
}

/**
 * In one step, creates the same two tables as the 42→51 steps, and also adds two columns to
 * existing tables.
 */
val MIGRATION_38_51 = object : Migration(38, 51) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs a non-null default to add a NOT NULL column, so every existing regions row
        // gets newIdentifier = ''.
        db.execSQL("ALTER TABLE regions ADD COLUMN newIdentifier TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE appservice_section ADD COLUMN sectionName TEXT DEFAULT NULL")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `dismissedViews` (" +
                "`referenceId` TEXT NOT NULL, PRIMARY KEY(`referenceId`))"
        )
        // A row inserted without an endpoint value gets 'production'; `app` is the key, so each
        // app has at most one endpoint row.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `server_endpoint` (" +
                "`app` TEXT NOT NULL, " +
                "`endpoint` TEXT NOT NULL DEFAULT 'production', " +
                "PRIMARY KEY(`app`)" +
                ")"
        )
    }
}

/**
 * The 42→44, 44→45 and 45→49 steps all create dismissedViews with IF NOT EXISTS, so whichever runs
 * first makes the table and the others change nothing.
 */
val MIGRATION_42_44 = object : Migration(42, 44) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `dismissedViews` (" +
                "`referenceId` TEXT NOT NULL, " +
                "PRIMARY KEY(`referenceId`)" +
                ")"
        )
    }
}

/**
 * Same statement as the previous step; on a database that already has dismissedViews it is a
 * no-op.
 */
val MIGRATION_44_45 = object : Migration(44, 45) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `dismissedViews` (" +
                "`referenceId` TEXT NOT NULL, " +
                "PRIMARY KEY(`referenceId`)" +
                ")"
        )
    }
}

/**
 * Ensures that a database entering at 45 has both dismissedViews and server_endpoint.
 */
val MIGRATION_45_49 = object : Migration(45, 49) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `dismissedViews` (" +
                "`referenceId` TEXT NOT NULL, " +
                "PRIMARY KEY(`referenceId`)" +
                ")"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `server_endpoint` (" +
                "`app` TEXT NOT NULL, " +
                "`endpoint` TEXT NOT NULL DEFAULT 'production', " +
                "PRIMARY KEY(`app`)" +
                ")"
        )
    }
}

/**
 * A database arriving through 45→49 already has server_endpoint, so this only creates it for a
 * database that started at 49.
 */
val MIGRATION_49_51 = object : Migration(49, 51) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `server_endpoint` (" +
                "`app` TEXT NOT NULL, " +
                "`endpoint` TEXT NOT NULL DEFAULT 'production', " +
                "PRIMARY KEY(`app`)" +
                ")"
        )
    }
}

/**
 * Replaces appservice_article with the article table; no rows are copied, so earlier article data
 * is discarded.
 */
val MIGRATION_51_52 = object : Migration(51, 52) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `appservice_article`")
        // bookmark_timestamp has no default, so every insert must supply it, while is_bookmarked
        // and is_read start at 0, read as false.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `article`(" +
                    "`id` TEXT NOT NULL," +
                    "`is_bookmarked` INTEGER DEFAULT 0 NOT NULL," +
                    "`bookmark_timestamp` INTEGER NOT NULL," +
                    "`is_read` INTEGER DEFAULT 0 NOT NULL," +
                    "`image_url` TEXT NOT NULL," +
                    "`title` TEXT NOT NULL," +
                    "`label` TEXT NOT NULL," +
                    "`label_color` TEXT NOT NULL," +
                    "`label_text_color` TEXT NOT NULL," +
                    "PRIMARY KEY (`id`))"
        )
    }
}

/**
 * Creates both podcast tables without IF NOT EXISTS, so the step requires that neither table
 * exists yet.
 */
val MIGRATION_52_53 = object : Migration(52, 53) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // episode_podcast_id is the only nullable column, and there is no FOREIGN KEY clause, so
        // SQLite does not check an episode's podcast id against the podcast table.
        db.execSQL(
            "CREATE TABLE podcast_episode (\n" +
                    "    episode_id TEXT PRIMARY KEY NOT NULL,\n" +
                    "    episode_podcast_id TEXT,\n" +
                    "    title TEXT NOT NULL,\n" +
                    "    progress_ratio REAL NOT NULL DEFAULT 0.0,\n" +
                    "    date INTEGER NOT NULL,\n" +
                    "    description TEXT NOT NULL,\n" +
                    "    duration INTEGER NOT NULL,\n" +
                    "    file_length INTEGER NOT NULL,\n" +
                    "    image_url TEXT NOT NULL,\n" +
                    "    media_url TEXT NOT NULL,\n" +
                    "    podcast_name TEXT NOT NULL\n" +
                    ");"
        )
        db.execSQL(
            "CREATE TABLE podcast (\n" +
                    "    podcast_id TEXT PRIMARY KEY NOT NULL,\n" +
                    "    title TEXT NOT NULL,\n" +
                    "    description TEXT NOT NULL,\n" +
                    "    image_url TEXT NOT NULL\n" +
                    ");"
        )
    }
}


/**
 * Creates feedback, which MIGRATION_57_58 drops again.
 */
val MIGRATION_53_54 = object : Migration(53, 54) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `feedback` (\n" +
                    "    `name` TEXT NOT NULL, PRIMARY KEY(`name`)\n" +
                    ");"
        )
    }
}


/**
 * An empty step still gives Room a path through version 55 when only the version number changed.
 */
val MIGRATION_54_55 = object : Migration(54, 55) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // No schema changes in this version step
    }
}

/**
 * The raw string keeps its indentation and newlines, which SQLite ignores as whitespace.
 */
val MIGRATION_55_57 = object : Migration(55, 57) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `subjects` (
                    `subject_id` TEXT NOT NULL PRIMARY KEY ,
                    `name` TEXT NOT NULL,
                    `is_selected` INTEGER NOT NULL DEFAULT 0
                );
            """
        )
    }
}

val MIGRATION_57_58 = object : Migration(57, 58) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `feedback`;")
    }
}

/**
 * The composite primary key in the cross-reference table lets one widget be linked to many
 * subjects, but to each subject only once.
 */
val MIGRATION_58_59 = object : Migration(58, 59) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
                    CREATE TABLE IF NOT EXISTS `teaser_home_screen_widget` (
                        `teaser_home_screen_widget_id` INTEGER NOT NULL PRIMARY KEY
                    );
            """
        )
        db.execSQL(
            """
                    CREATE TABLE IF NOT EXISTS `teaser_home_screen_widget_subject_cross_ref` (
                        `teaser_home_screen_widget_id` INTEGER NOT NULL,
                        `subject_id` TEXT NOT NULL,
                        PRIMARY KEY (`teaser_home_screen_widget_id`, `subject_id`)
                    );
                    """
        )
    }
}

/**
 * Drops every ad table, including the ad_zone table from 34→38. IF EXISTS keeps the step from
 * failing on databases that never had ad_context or ad_definition.
 */
@Suppress("SpellCheckingInspection")
val MIGRATION_59_60 = object : Migration(59, 60) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ad_context`;")
        db.execSQL("DROP TABLE IF EXISTS `ad_definition`;")
        db.execSQL("DROP TABLE IF EXISTS `ad_zone`;")
    }
}

/**
 * appservice_section is the table that 38→51 gave a sectionName column; all three section and
 * URL-tab tables go here.
 */
val MIGRATION_60_61 = object : Migration(60, 61) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `appservice_section`;")
        db.execSQL("DROP TABLE IF EXISTS `urlTabs`;")
        db.execSQL("DROP TABLE IF EXISTS `appservice_urltab`;")
    }
}

val MIGRATION_61_62 = object : Migration(61, 62) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `dismissedViews`;")
    }
}

val MIGRATION_62_63 = object : Migration(62, 63) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `shownPromos`;")
        db.execSQL("DROP TABLE IF EXISTS `promos`;")
    }
}

/**
 * Rebuilds regions because SQLite's ALTER TABLE could not drop columns on older Android versions.
 * Only identifier, title and is_selected are copied, so any other column, such as newIdentifier,
 * is lost. If two existing rows share an identifier, the INSERT fails on the new primary key and
 * the migration aborts.
 */
val MIGRATION_63_64 = object : Migration(63, 64) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE regions_backup (identifier TEXT NOT NULL DEFAULT '', title TEXT NOT NULL DEFAULT '', is_selected INTEGER NOT NULL DEFAULT '0', PRIMARY KEY (identifier))"
        )
        db.execSQL(
            "INSERT INTO regions_backup " +
                "SELECT identifier, title, is_selected FROM regions"
        )
        // Drop before rename, since the rename needs the name regions to be free.
        db.execSQL("DROP TABLE regions")
        db.execSQL("ALTER TABLE regions_backup RENAME to regions")
    }
}

/**
 * Repeats the 63→64 rebuild; on a regions table that already has just these three columns, the
 * rows are copied unchanged.
 */
val MIGRATION_64_65 = object : Migration(64, 65) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE regions_backup (identifier TEXT NOT NULL DEFAULT '', title TEXT NOT NULL DEFAULT '', is_selected INTEGER NOT NULL DEFAULT '0', PRIMARY KEY (identifier))"
        )
        db.execSQL(
            "INSERT INTO regions_backup " +
                "SELECT identifier, title, is_selected FROM regions"
        )
        db.execSQL("DROP TABLE regions")
        db.execSQL("ALTER TABLE regions_backup RENAME to regions")
    }
}
/**
 * embed_id is the primary key, so one option is stored per embedded poll, and a second vote for
 * the same poll needs a replace or update rather than a plain insert.
 */
val MIGRATION_65_66 = object : Migration(65, 66) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
                    CREATE TABLE IF NOT EXISTS `live_poll_vote`(
                        `embed_id` TEXT PRIMARY KEY NOT NULL,
                        `option_id` TEXT NOT NULL
                    );
                    """
        )
    }
}
