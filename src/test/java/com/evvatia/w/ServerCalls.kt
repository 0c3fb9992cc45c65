package com.evvatia.w

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Test helper: calls straight to the local server, for what a test sets up or checks beside the
 * app (another user's doings, the server's own record). Form bodies are given as name/value pairs.
 */
object ServerCalls {
    /** The status and body of [method] [path] (relative to the server root), with [token] as bearer. */
    fun call(method: String, path: String, token: String? = null, vararg form: Pair<String, Any>): Pair<Int, String> =
        send(method, path, token, "application/x-www-form-urlencoded",
            form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode("$v", "UTF-8") }.takeIf { form.isNotEmpty() })

    /** POSTs the JSON object of [fields]. */
    fun postJson(path: String, token: String?, vararg fields: Pair<String, Any>): Pair<Int, String> =
        send("POST", path, token, "application/json", com.google.gson.Gson().toJson(fields.toMap()))

    private fun send(method: String, path: String, token: String?, type: String, body: String?): Pair<Int, String> {
        val c = URL(TestServer.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            c.outputStream.write(body.toByteArray())
        }
        return c.responseCode to ((if (c.responseCode < 400) c.inputStream else c.errorStream)?.reader()?.readText() ?: "")
    }

    fun json(path: String, token: String? = null): JsonElement = JsonParser.parseString(call("GET", path, token).second)

    class Account(val token: String, val id: Int)

    /** Signs a new user up (password secret42). */
    fun signUp(email: String): Account =
        JsonParser.parseString(call("POST", "register/?expand", null, "display_name" to "Zed Test", "email" to email,
            "password" to "secret42", "platform" to "android").second).asJsonObject
            .let { Account(it.getAsJsonObject("access_token")["token"].asString, it.getAsJsonObject("user")["id"].asInt) }

    fun user(id: Int, token: String): JsonObject = json("user/$id/", token).asJsonObject
}
