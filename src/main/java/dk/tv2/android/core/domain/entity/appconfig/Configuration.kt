/*
 * A serializable key/value setting tagged with an app and a platform, with every field defaulting
 * to an empty string.
 */
package dk.tv2.android.core.domain.entity.appconfig

import java.io.Serializable

class Configuration(
    val key: String = "",
    val value: String = "",
    val app: String = "",
    val platform: String = ""
) : Serializable {
    companion object {
        /**
         * One shared instance with all four fields empty.
         */
        val EMPTY = Configuration()
    }
}
