// Stand-in for the consents service the login library calls through consent/ConsentsService.kt: a
// small HTTP server on this machine that answers with the terms and prompts a test or the start
// gives it, less those already answered, and keeps each answer (ACCEPT or POSTPONE) it is sent. The
// library reaches it through BaseUrlProvider.consentsUrls.
package dk.tv2.android.login.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** One answer the service was sent: the term or prompt id, ACCEPT or POSTPONE, and who sent it. */
data class ConsentAnswer(val id: Int, val action: String, val conditionType: String, val authorization: String?)

class ConsentsStandInServer : AutoCloseable {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The terms and prompts the user has yet to answer; a test or the start sets them. */
    @Volatile var terms: List<Term> = emptyList()
    @Volatile var prompts: List<Prompt> = emptyList()

    /** Every request as "METHOD path?query", in order. */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    val answers: MutableList<ConsentAnswer> = CopyOnWriteArrayList()

    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/api/user/current/taps") { exchange -> answer(exchange) }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        requests += "${exchange.requestMethod} ${exchange.requestURI}"
        val body = when (exchange.requestMethod) {
            "GET" -> {
                val answered = answers.map { it.id }.toSet()
                gson.toJson(Consents(terms.filter { it.id !in answered }, prompts.filter { it.id !in answered }))
            }
            "POST" -> {
                val request = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
                answers += ConsentAnswer(
                    request["id"].asInt,
                    request["action"].asString,
                    request["conditionType"].asString,
                    exchange.requestHeaders.getFirst("Authorization"),
                )
                ""
            }
            else -> null
        }
        if (body == null) {
            exchange.sendResponseHeaders(405, -1)
        } else {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (bytes.isEmpty()) 204 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    override fun close() = server.stop(0)
}
