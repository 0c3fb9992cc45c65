package com.evvatia.w

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Test setup and checks against the local server as a given user, over plain HTTP: what a test
 * needs in place (an outing of its own, a new account) and what it reads back. The jobs under test
 * go through the app.
 */
object Backend {
    private val http = OkHttpClient()

    /** The status and the JSON answer (JsonNull when there is none). */
    fun call(email: String?, method: String, path: String, body: RequestBody? = null): Pair<Int, JsonElement> {
        val request = Request.Builder().url(TestServer.server.baseUrl() + path).method(method, body)
        if (email != null) request.header("Authorization", "Bearer " + token(email))
        http.newCall(request.build()).execute().use { r ->
            val text = r.body?.string().orEmpty()
            return r.code to (if (text.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(text))
        }
    }

    private fun form(vararg fields: Pair<String, String>) = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()

    private fun token(email: String) = call(null, "POST", "auth/", form("email" to email, "password" to SignedIn.PASSWORD))
        .second.asJsonObject.getAsJsonObject("access_token")["token"].asString

    /** A new public outing of [email] on route 4 (Lac Blanc) dated now, with [photos] photos and activity [typeCode] if given; returns its id. */
    fun outing(email: String, photos: Int = 0, status: Int = 10, typeCode: String? = null): Int {
        val id = call(email, "POST", "completed/", form("route_id" to "4", "status" to "$status", "date" to "${System.currentTimeMillis() / 1000}",
            "properties[comment]" to "Set up by a test", "properties[conditions]" to "Good",
            *listOfNotNull(typeCode?.let { "properties[type_code]" to it }).toTypedArray())).second.asJsonObject["id"].asInt
        repeat(photos) {
            val part = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upload", "photo.jpg", ByteArray(64).toRequestBody("image/jpeg".toMediaType())).build()
            call(email, "POST", "completed/$id/?expand=media", part)
        }
        return id
    }

    fun get(email: String, path: String): JsonObject = call(email, "GET", path).second.asJsonObject

    /** The outings of [email] (user [userId]) with their media. */
    fun outings(email: String, userId: Int): List<JsonObject> =
        call(email, "GET", "user/$userId/completed/?expand=media&per-page=100").second.asJsonArray.map { it.asJsonObject }

    fun delete(email: String, outingId: Int) = call(email, "DELETE", "completed/$outingId/")

    /** Signs up [email] (its address not yet validated). */
    fun register(email: String) = call(null, "POST", "register/", form("display_name" to "New Walker", "email" to email, "password" to SignedIn.PASSWORD))
}
