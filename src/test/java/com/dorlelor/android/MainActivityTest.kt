/*
 * Drives MainActivity under Robolectric against a MockWebServer backend on this machine. launch
 * starts that backend, points the app's API url at it and waits until the activity has stored the
 * app config and loaded its disconnect ad, so each test starts from a ready screen. Work spreads
 * over coroutines, network threads and the main looper, so tests poll with waitUntil rather than
 * idling once. tearDown shuts the server and resets static state that would otherwise leak between
 * tests.
 */
package com.dorlelor.android

import android.content.Intent
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dorlelor.android.dto.SubscriptionItem
import com.dorlelor.android.service.ServerManager
import com.dorlelor.android.service.V2RayVpnService
import com.dorlelor.android.ui.ConnectedActivity
import com.dorlelor.android.ui.MainActivity
import com.dorlelor.android.ui.fetchCustomUrlConfig
import com.dorlelor.android.ui.importBatchConfigFromSub
import com.dorlelor.android.util.AdHelper
import com.dorlelor.android.util.TinyDB
import com.dorlelor.android.util.Util
import com.dorlelor.android.util.Utils
import com.example.vapp.AdsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Set by launch, and tearDown shuts it down, so every test must call launch first.
     */
    private lateinit var server: MockWebServer
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.shutdown()
        // Both are static, so they are reset here or they would carry into the next test.
        AdHelper.disconnectAd = null
        Util.setTryDisconnect(false)
    }

    /**
     * Kept so tests can pause and resume the same activity that launch built.
     */
    private lateinit var controller: ActivityController<MainActivity>

    private fun launch(bestServer: MockResponse? = null, paths: Map<String, String> = emptyMap()): MainActivity {
        server = backend(bestServer, paths)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A non-null disconnect ad shows the activity has finished its start-up ad load as well as
        // saving the config.
        waitUntil { TinyDB(app).getString("app_config").isNotEmpty() && AdHelper.disconnectAd != null }
        return controller.get()
    }

    private fun state(activity: MainActivity) = activity.findViewById<TextView>(R.id.tv_test_state).text.toString()

    @Test
    fun startKeepsTheConfigAndShowsTheVersion() {
        val activity = launch()
        assertEquals(appConfigJson, TinyDB(app).getString("app_config"))
        assertEquals(BuildConfig.VERSION_NAME, activity.findViewById<TextView>(R.id.version).text.toString())
        assertEquals(app.getString(R.string.state_idle), state(activity))
    }

    @Test
    fun fabWithPermissionImportsTheServerStartsV2RayAndOpensTheConnectedScreen() {
        // A null prepare result makes VpnService.prepare report permission as already granted, so
        // the FAB goes straight to import and start.
        ShadowVpnService.setPrepareResult(null)
        val activity = launch()
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        assertEquals(V2RayVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Netherlands is what the backend's /best-server answers by default.
        assertEquals("Netherlands", ServerManager.selectedServer()!!.remarks)
        assertEquals("Netherlands", TinyDB(app).getString("server_name"))
        assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(app.getString(R.string.state_connecting), state(activity))

        // The broadcast the service sends with traffic; the activity is expected to treat the
        // first one as connected and open ConnectedActivity.
        app.sendBroadcast(Intent("TRAFFIC_UPDATED"))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ConnectedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.state_connected), state(activity))
        assertTrue(TinyDB(app).getBoolean("connected"))

        // the FAB while connected opens the disconnect screen, which clears "connected"
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AdsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The disconnect screen is not run here, so the test clears connected itself; the resume
        // must then read it back as idle.
        TinyDB(app).putBoolean("connected", false)
        controller.pause().resume()
        assertEquals(app.getString(R.string.state_idle), state(activity))
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeGivesTheDarkThemeWithoutActionBar() {
        assertEquals(R.style.AppThemeDark_NoActionBar, shadowOf(launch()).callGetThemeResId())
    }

    @Test
    fun fabWithoutPermissionAsksForItAndImportsNothing() {
        val activity = launch()
        activity.findViewById<View>(R.id.fab).performClick()
        // Without a null prepare result, prepare's intent is expected to be started for a result
        // while nothing is imported or started.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(0, ServerManager.serverList().size)
        assertEquals(null, shadowOf(app).peekNextStartedService())
    }

    @Test
    fun failingBackendIsRetriedCheckCountTimesThenIdle() {
        // Only /best-server fails; / still serves the config, which is why the count starts with
        // one request for it.
        val activity = launch(bestServer = MockResponse().setResponseCode(500))
        activity.findViewById<View>(R.id.fab).performClick()
        // The failure toast marks the end of all tries.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.connect_failed) }
        // the config, then the first try and check_count (2) retries
        assertEquals(1 + 1 + 2, server.requestCount)
        assertEquals(app.getString(R.string.state_idle), state(activity))
    }

    @Test
    fun disconnectRequestOnResumeOpensTheDisconnectScreen() {
        val activity = launch()
        // A do-nothing timer that is never started, so the activity has a countdown to cancel
        // before opening the disconnect screen.
        activity.countDownTimerConnect = object : CountDownTimer(1000, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {}
        }
        Util.setTryDisconnect(true)
        // The flag is read on resume; it must open the disconnect screen and be cleared so a later
        // resume does not open it again.
        controller.pause().resume()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AdsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(false, Util.isTryDisconnect())
    }

    @Test
    fun customConfigFromUrlIsImportedAndSelected() {
        val custom = """{"remarks": "Mine", "outbounds": [{"protocol": "freedom"}]}"""
        val activity = launch(paths = mapOf("/custom" to custom, "/broken" to "{not json"))
        // Run on IO because the fetch does network work, inside the activity's lifecycleScope.
        activity.lifecycleScope.launch(Dispatchers.IO) { activity.fetchCustomUrlConfig(server.url("/custom").toString()) }
        waitUntil { ServerManager.selectedServer() != null }
        assertEquals(custom, ServerManager.selectedServer()!!.fullConfig)
        // takeRequest returns recorded requests in order, so the sequence skips the config and
        // other calls up to the /custom one.
        val request = generateSequence { server.takeRequest() }.first { it.path == "/custom" }
        assertTrue(request.getHeader("User-Agent")!!.startsWith(BuildConfig.APPLICATION_ID))

        // /broken answers invalid JSON and /missing gets a 404; both must end in the import-failed
        // toast, and the reset keeps an old toast from passing the check.
        for (path in listOf("/broken", "/missing")) {
            ShadowToast.reset()
            activity.lifecycleScope.launch(Dispatchers.IO) { activity.fetchCustomUrlConfig(server.url(path).toString()) }
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(app.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast())
        }
        // Failed imports add nothing beside the one custom server.
        assertEquals(1, ServerManager.serverList().size)
    }

    @Test
    fun subscriptionFromUrlImportsItsServers() {
        // The body is the base64 of two share links on separate lines, links 0 and 2.
        val sub = Base64.encodeToString("${link(0)}\n${link(2)}".toByteArray(), Base64.NO_WRAP)
        val activity = launch(paths = mapOf("/sub" to sub))
        val item = SubscriptionItem("mine", server.url("/sub").toString())
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val text = Utils.getUrlContentWithCustomUserAgent(item.url)
            // The fetch runs on IO and the import on Main, after the text is in.
            launch(Dispatchers.Main) { activity.importBatchConfigFromSub(text, Pair("sub-1", item)) }
        }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.import_count, 2), ShadowToast.getTextOfLatestToast())
        // Both imported servers carry the id of the subscription they came from.
        assertEquals(listOf("sub-1", "sub-1"), ServerManager.serverList().map { it.subscriptionId })
    }
}
