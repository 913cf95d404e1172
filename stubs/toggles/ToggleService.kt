/*
 * Stand-in for the feature toggle service that FeatureToggleApi posts to
 * (`/api-gateway/v2/getToggles`). It answers the toggles that its data file, toggles.json beside
 * this file, lists under the request's "path", in the shape FeatureToggleApiResponse reads; a path
 * it does not list gets no items. The file is read on each request.
 * Start it, then point the SDK at it with the system property `acquiring.toggles.url` = [baseUrl].
 */
package toggles

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class ToggleService(private val dataFile: File = File("stubs/toggles/toggles.json")) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String get() = "http://localhost:${server.address.port}"

    fun start(): ToggleService = apply {
        server.createContext("/api-gateway/v2/getToggles") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return send(exchange, 405, JsonObject())
        val path = runCatching {
            JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject.get("path").asString
        }.getOrNull() ?: return send(exchange, 400, JsonObject())
        val items = JsonParser.parseString(dataFile.readText()).asJsonObject.getAsJsonArray(path) ?: JsonArray()
        val response = JsonObject().apply { add("items", items) }
        send(exchange, 200, JsonObject().apply { add("response", response) })
    }

    private fun send(exchange: HttpExchange, code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
