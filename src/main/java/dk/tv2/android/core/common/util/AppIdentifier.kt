/*
 * Maps each known app to a short id and a package name, resolves any unmatched package name to
 * UNKNOWN, and builds a display label for each app.
 */
package dk.tv2.android.core.common.util

import java.io.Serializable

enum class AppIdentifier(val id: String, val packageName: String) : Serializable {
    NEWS("news", "dk.tv2.nyhedscenter"),
    SPORT("sport", "dk.tv2.sport"),
    WEATHER("weather", "dk.tv2.vejr"),
    TVTID("tvtid", "dk.tv2.tvtid"),
    PLAY("play", "dk.tv2.tv2play"),
    UNKNOWN("", "");

    companion object {
        fun fromPackageName(packageName: String): AppIdentifier =
            AppIdentifier.entries.find { it.packageName == packageName } ?: UNKNOWN

        /**
         * For example, SPORT with "1.2" gives "Northwind Sport version 1.2"; PLAY, TVTID and
         * UNKNOWN get an empty name, which leaves two spaces after "Northwind".
         */
        fun AppIdentifier.getAppInformation(versionName: String = ""): String =
            "Northwind ${when (this) {
            NEWS -> "Nyheder"
            SPORT -> "Sport"
            WEATHER -> "Vejr"
            else -> ""
            }} version $versionName"
    }
}
