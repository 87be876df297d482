/*
 * Builds a single Ktor HttpClient on the Android engine that logs full request and response bodies
 * to the Android log and decodes content through Gson. Callers reach it only through getInstance.
 */
package dk.tv2.android.core.player.data.network.api

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.gson.gson
import kotlinx.serialization.json.Json

object KtorClient {

    private val client: HttpClient = HttpClient(Android) {
        install(Logging) {
            logger = Logger.ANDROID
            level = LogLevel.BODY
        }
        install(ContentNegotiation) {
            gson()
            Json {
                isLenient = true
                ignoreUnknownKeys = true
                explicitNulls = false
            }
        }
    }

    /**
     * A property holding the same client, so every read returns one shared object rather than
     * building a new client.
     */
    val getInstance = client
}
