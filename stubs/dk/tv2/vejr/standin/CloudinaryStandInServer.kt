// Stand-in for Cloudinary's upload API (POST <prefix>/v1_1/<cloud>/<resource type>/upload, multipart),
// which the Cloudinary SDK calls for the photo upload: a small HTTP server on this machine that keeps
// each upload's file and form fields and answers with the asset made from them. The app reaches it
// through the setting "cloudinary.service.url" (the SDK's upload_prefix), set to [uploadPrefix].
package dk.tv2.vejr.standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

class CloudinaryStandInServer : AutoCloseable {
    /** One upload received: its cloud, resource type, form fields and the file's bytes. */
    class Upload(val cloud: String, val resourceType: String, val fields: Map<String, String>, val file: ByteArray)

    val uploads: MutableList<Upload> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The upload host prefix (no trailing slash; the SDK adds "/v1_1/..."). */
    val uploadPrefix: String get() = "http://${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/v1_1/") { exchange ->
            val parts = exchange.requestURI.path.trim('/').split('/') // v1_1, cloud, type, upload
            val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "")
            if (exchange.requestMethod != "POST" || parts.size != 4 || parts[3] != "upload" || boundary.isEmpty()) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return@createContext
            }
            val (fields, file) = multipart(exchange.requestBody.readBytes(), boundary.trim('"'))
            val upload = Upload(parts[1], parts[2], fields, file ?: ByteArray(0))
            uploads += upload
            val digest = MessageDigest.getInstance("SHA-1").digest(upload.file).joinToString("") { "%02x".format(it) }
            val publicId = digest.take(20)
            val answer = Gson().toJson(
                mapOf(
                    "public_id" to publicId,
                    "resource_type" to upload.resourceType,
                    "bytes" to upload.file.size,
                    "etag" to digest,
                    "secure_url" to "$uploadPrefix/${upload.cloud}/${upload.resourceType}/upload/$publicId",
                )
            ).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    /** Splits a multipart/form-data body: the text fields by name, and the "file" part's bytes. */
    private fun multipart(body: ByteArray, boundary: String): Pair<Map<String, String>, ByteArray?> {
        val fields = mutableMapOf<String, String>()
        var file: ByteArray? = null
        val delimiter = "--$boundary".toByteArray()
        var at = indexOf(body, delimiter, 0)
        while (at >= 0) {
            val start = at + delimiter.size + 2 // past the boundary's CRLF (or the closing "--")
            val next = indexOf(body, delimiter, start)
            if (next < 0) break
            val part = body.copyOfRange(start, next - 2) // without the CRLF before the next boundary
            val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
            val headers = String(part, 0, headerEnd)
            val content = part.copyOfRange(headerEnd + 4, part.size)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            if ("filename=" in headers) file = content else fields[name] = String(content)
            at = next
        }
        return fields to file
    }

    private fun indexOf(data: ByteArray, what: ByteArray, from: Int): Int {
        for (i in from..data.size - what.size) {
            if ((what.indices).all { data[i + it] == what[it] }) return i
        }
        return -1
    }

    override fun close() = server.stop(0)
}
