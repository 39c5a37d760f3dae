/*
 * Tests ServerManager's import of vmess links, subscriptions and custom configs and the V2Ray
 * config it builds, then runs V2RayVpnService under Robolectric. MMKV.initialize runs before each
 * test since mmkvWithID needs it. ShadowBuilder is installed only in the test that must have a
 * tun, so the other service test covers the case where no descriptor is had.
 */
package com.dorlelor.android

import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.format.Formatter
import android.util.Base64
import com.dorlelor.android.dto.ServerConfig
import com.dorlelor.android.service.ServerManager
import com.dorlelor.android.service.V2RayVpnService
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
class V2RayTest {
    /** The host's tun device: a file stands in for it. */
    @Implements(VpnService.Builder::class)
    class ShadowBuilder {
        /**
         * A temp file opened read-write gives the service a descriptor it can read and write.
         */
        @Implementation
        fun establish(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * NO_WRAP keeps the encoded text on one line with no breaks.
     */
    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Before
    fun setUp() = MMKV.initialize(app)

    @Test
    fun vmessLinkImportsItsFieldsAndAMalformedOneNothing() {
        // The expected ServerConfig lists link 0's values in constructor order, and the first
        // import becomes the selected server.
        assertTrue(ServerManager.importUrl(link(0)))
        assertEquals(
            ServerConfig("Germany", "de.vpn.example", 443, "a3482e88-686a-4a58-8126-99c9df64b7bf", 0, "auto", "tcp", "tls"),
            ServerManager.selectedServer()
        )
        // Undecodable base64, an object with too few fields, a JSON array and a scheme other than
        // vmess must each be refused.
        for (bad in listOf("vmess://%%%", "vmess://" + base64("{\"ps\": \"x\"}"), "vmess://" + base64("[1]"), "ss://abc")) {
            assertFalse(bad, ServerManager.importUrl(bad))
        }
        assertEquals(1, ServerManager.serverList().size)
    }

    @Test
    fun subscriptionImportsItsVmessLinesWithItsIdAndSkipsTheRest() {
        val lines = "${link(0)}\nss://YWJj@host:1\nnot a link\n${link(2)}\n"
        // The ss line and the plain text are skipped, so the base64 body counts 2 and the plain
        // single link 1; the expected list is alphabetical by remarks, not in import order.
        assertEquals(2, ServerManager.importBatch(base64(lines), "sub-b64"))
        assertEquals(1, ServerManager.importBatch(link(1), "sub-plain"))
        assertEquals(
            listOf("Germany" to "sub-b64", "Netherlands" to "sub-plain", "United States" to "sub-b64"),
            ServerManager.serverList().map { it.remarks to it.subscriptionId }
        )
        // Batch import selects no server.
        assertNull(ServerManager.selectedServer())
    }

    @Test
    fun customConfigWithoutOutboundsIsRefused() {
        assertFalse(ServerManager.importCustom("""{"inbounds": []}"""))
        assertEquals(0, ServerManager.serverList().size)
    }

    @Test
    fun configOfAServerHoldsItsAddressPortAndId() {
        val server = ServerManager.decodeVmess(link(1))!!
        // The address, port and user id sit under outbounds[0].settings.vnext[0].
        val vnext = JSONObject(ServerManager.v2rayConfig(server)).getJSONArray("outbounds").getJSONObject(0)
            .getJSONObject("settings").getJSONArray("vnext").getJSONObject(0)
        assertEquals("nl.vpn.example", vnext.getString("address"))
        assertEquals(443, vnext.getInt("port"))
        assertEquals(server.id, vnext.getJSONArray("users").getJSONObject(0).getString("id"))
    }

    @Test
    @Config(shadows = [ShadowBuilder::class])
    fun serviceRunsTheCoreBroadcastsItsTrafficAndStops() {
        ServerManager.importUrl(link(1))
        val service = Robolectric.buildService(V2RayVpnService::class.java, Intent()).create().startCommand(0, 1).get()
        assertTrue(service.core.isRunning)

        // 2048 bytes up and 3,000,000 down; a second of looper time lets the traffic broadcast be
        // sent.
        service.core.addTraffic(2048, 3_000_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Only the last update counts, so earlier zero-traffic broadcasts do not matter.
        val update = shadowOf(app).broadcastIntents.last { it.action == "TRAFFIC_UPDATED" }
        assertEquals(Formatter.formatFileSize(app, 2048), update.getStringExtra("upload"))
        assertEquals(Formatter.formatFileSize(app, 3_000_000), update.getStringExtra("download"))
        assertTrue(update.getLongExtra("time", 0) in 1..System.currentTimeMillis())

        V2RayVpnService.stop(app)
        // Robolectric records started services without running them, so the stop intent is handed
        // to onStartCommand by hand, as start id 2.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        assertFalse(service.core.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun serviceWithoutATunStopsWithoutStartingTheCore() {
        ServerManager.importUrl(link(1))
        val service = Robolectric.buildService(V2RayVpnService::class.java, Intent()).create().startCommand(0, 1).get()
        // Without a tun the core must not run and the service stops itself.
        assertFalse(service.core.isRunning)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
