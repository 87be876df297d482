/*
 * Maps a stored endpoint name to its API base URL; any unknown name falls back to Production.
 */
package dk.tv2.android.core.common.network.serverendpoint

enum class ServerEndpoint(val value: String, val url: String) {
    Production("production", "https://api.production.example/"),
    Develop("develop", "https://api.develop.example"),
    Stage("stage", "https://api.stage.example/");

    companion object {
        fun getFromValue(value: String) = entries.firstOrNull { it.value == value } ?: Production
    }
}
