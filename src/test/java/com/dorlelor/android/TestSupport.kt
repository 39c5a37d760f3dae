package com.dorlelor.android

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf

/**
 * Relative paths: tests must run with the project folder as working directory. Both files are read
 * once, when the class loads.
 */
val appConfigJson: String = File("stubs/backend/app_config.json").readText()
val servers: JsonArray = Gson().fromJson(File("stubs/backend/servers.json").readText(), JsonArray::class.java)

/** The share link of a server of the stand-in backend's data. */
fun link(index: Int): String = servers[index].asJsonObject["link"].asString

/**
 * A backend on this machine that answers / with the app config, /best-server with the Netherlands
 * server and any of the given paths with its text.
 */
fun backend(bestServer: MockResponse? = null, paths: Map<String, String> = emptyMap()): MockWebServer {
    val server = MockWebServer()
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
            "/" -> MockResponse().setBody(appConfigJson)
            "/best-server" -> bestServer ?: MockResponse().setBody(
                JsonObject().apply { add("connection", servers[1]); addProperty("id", "2") }.toString()
            )
            in paths -> MockResponse().setBody(paths.getValue(request.path!!))
            else -> MockResponse().setResponseCode(404)
        }
    }
    server.start()
    // MMKV must be initialized before mmkvWithID opens the settings store.
    MMKV.initialize(RuntimeEnvironment.getApplication())
    MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE).encode("pref_api_url", server.url("/").toString())
    return server
}

/** Runs the main looper, its clock included, until the condition holds (10 s of real time at most). */
fun waitUntil(condition: () -> Boolean) {
    // 500 rounds: the sleeps add up to 10 s of real time, while the looper clock moves 50 s. The
    // sleep lets IO threads and the mock server make progress.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not met in time")
}
