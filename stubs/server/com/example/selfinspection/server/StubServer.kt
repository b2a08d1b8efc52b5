// Stand-in for the backend at RsaHttpClient.BaseUrl, which can't be had here: it answers
// RsaService's six calls from stubs/server/data.json, issuing a token at each login.
package com.example.selfinspection.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StubServer(dataFile: File = File("stubs/server/data.json")) {
    private val gson = Gson()
    /**
     * The whole data file is parsed once, when the server is built. The default path is relative
     * to the working directory, and a missing file makes construction throw.
     */
    private val data: JsonObject = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    /** The user (an entry of data.json's users) that each issued token belongs to. */
    private val tokens = ConcurrentHashMap<String, JsonObject>()
    /** The shop each user has chosen, by user id. */
    val chosenShops = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create()

    /** Starts on 127.0.0.1 at the port (0: a free one) and answers the bound port. */
    fun start(port: Int = 0): Int {
        server.bind(InetSocketAddress("127.0.0.1", port), 0)
        // use closes each exchange after handle returns or throws, which ends the response.
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        // With port 0 this is the port the system picked, so callers must use the returned value.
        return server.address.port
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val key = exchange.requestHeaders.getFirst("tcslKey")
        // Every request, login included, must carry a tcslKey header that decodes as Base64. Its
        // content is never checked further; anything else gets 401 with no body.
        if (key == null || runCatching { Base64.getDecoder().decode(key) }.isFailure) {
            return send(exchange, 401, "")
        }
        // For example, /patrol/picShowsMT/TOKEN/1 splits into [patrol, picShowsMT, TOKEN, 1].
        val path = exchange.requestURI.path.trim('/').split("/")
        val body = exchange.requestBody.reader().readText()
        val answer = when {
            path == listOf("auth", "login", "android") && exchange.requestMethod == "POST" -> login(body)
            // The token is the last segment, except under picShowsMT, where it is the third
            // segment. An unknown token gives a failure answer on any route. A known token on an
            // unmatched route gets 404, as do paths shorter than three segments.
            path.size < 3 -> null
            else -> tokens[path.last().takeUnless { path[1] == "picShowsMT" } ?: path[2]]
                ?.let { user -> answer(exchange.requestMethod, path, user, body) }
                ?: failure("登录已失效，请重新登录")
        } ?: return send(exchange, 404, "")
        // Failures still go out as HTTP 200, so clients tell them apart by the code field.
        send(exchange, 200, gson.toJson(answer))
    }

    private fun login(body: String): JsonObject {
        val request = gson.fromJson(body, JsonObject::class.java)
        val user = data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull {
            it["username"].asString == request["username"]?.asString
        }
        // An unknown username and a wrong password give the same failure.
        if (user == null || user["password"].asString != request["password"]?.asString) {
            return failure("用户名或密码错误")
        }
        val token = UUID.randomUUID().toString()
        // Each login adds a token, so one user can hold several. Tokens live only in memory and
        // are lost when the server stops.
        tokens[token] = user
        val info = JsonObject()
        // The reply carries only these three fields and the token.
        for (field in listOf("id", "name", "username")) info.add(field, user[field])
        info.addProperty("token", token)
        return success(info)
    }

    private fun answer(method: String, path: List<String>, user: JsonObject, body: String): JsonObject? {
        val userId = user["id"].asString
        // The user sees only the shops whose orgId is in that user's orgIds.
        val shops = data.getAsJsonArray("shops").filter { shop ->
            user.getAsJsonArray("orgIds").any { it.asString == shop.asJsonObject["orgId"].asString }
        }
        // Requests dispatch on method and the first two segments, for example "GET
        // patrol/remainTime". An unmatched pair gives null, which becomes 404.
        return when ("$method ${path[0]}/${path[1]}") {
            "GET user/userOrgListInfo" ->
                if (path[2] == userId) success(gson.toJsonTree(shops)) else failure("无权查看该用户的门店")
            "PUT user/appUserOrg" -> {
                val orgId = gson.fromJson(body, JsonObject::class.java)["orgId"]?.asString
                // A missing orgId matches no shop and fails here, so the !! below only runs after
                // a match. Choosing again overwrites the user's earlier shop.
                val shop = shops.firstOrNull { it.asJsonObject["orgId"].asString == orgId }
                    ?: return failure("不能选择该门店")
                chosenShops[userId] = orgId!!
                success(null, "已选择门店：" + shop.asJsonObject["orgName"].asString)
            }
            "GET patrol/epidemicBook" -> success(data["notices"])
            "GET patrol/picShowsMT" -> when (path.getOrNull(3)) {
                "0" -> success(data["pictures"])
                "1" -> success(data["videos"])
                else -> failure("未知的类型")
            }
            "GET patrol/remainTime" -> success(data["remainTime"])
            else -> null
        }
    }

    /**
     * Code 0 means success. Null data leaves the data field out, as in the shop selection reply.
     */
    private fun success(data: Any?, message: String = "成功") = JsonObject().apply {
        addProperty("code", 0)
        addProperty("message", message)
        if (data != null) add("data", gson.toJsonTree(data))
    }

    private fun failure(message: String) = JsonObject().apply {
        addProperty("code", 1)
        addProperty("message", message)
    }

    private fun send(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // The value -1 tells HttpExchange there is no body.
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** ./run server [PORT] */
fun main(args: Array<String>) {
    // Without an argument the server uses port 8080. An argument that isn't a number throws.
    val port = StubServer().start(args.getOrNull(0)?.toInt() ?: 8080)
    println("stub server on http://127.0.0.1:$port/")
}
