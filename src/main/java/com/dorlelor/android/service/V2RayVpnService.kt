/*
 * Runs the V2Ray core as a service: a plain start command launches it once unless it already runs,
 * and ACTION_STOP shuts it down. startV2Ray reads the selected server and the pref_mode setting,
 * opens a tun only in VPN mode, gives the core ServerManager's config, then begins the per-second
 * traffic broadcast. release undoes those steps and is shared by the stop, revoke and destroy
 * paths, so each can run after the others.
 */
package com.dorlelor.android.service

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.format.Formatter
import com.dorlelor.android.R
import com.tencent.mmkv.MMKV
import java.net.InetAddress
import libv2ray.V2RayPoint

/**
 * Runs the V2Ray core with the selected server's config, behind a tun in VPN mode, and broadcasts
 * TRAFFIC_UPDATED every second: upload and download as readable byte counts, time as the start in
 * epoch millis.
 */
class V2RayVpnService : VpnService() {
    val core = V2RayPoint()
    private var tun: ParcelFileDescriptor? = null
    private var startTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val trafficUpdate = object : Runnable {
        override fun run() {
            sendBroadcast(
                Intent("TRAFFIC_UPDATED")
                    .putExtra("upload", Formatter.formatFileSize(this@V2RayVpnService, core.queryStats("proxy", "uplink")))
                    .putExtra("download", Formatter.formatFileSize(this@V2RayVpnService, core.queryStats("proxy", "downlink")))
                    .putExtra("time", startTime)
            )
            // Reposting itself keeps the broadcast going every second until release removes the
            // callback.
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialized in this process before ServerManager or the settings store are
        // read.
        MMKV.initialize(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopV2Ray()
        } else if (!core.isRunning) {
            startV2Ray()
        }
        return START_NOT_STICKY
    }

    private fun startV2Ray() {
        val server = ServerManager.selectedServer() ?: return stopSelf()
        val mode = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE).decodeString("pref_mode") ?: "VPN"
        if (mode == "VPN") {
            // A /30 address with a default route sends all traffic into the tun; a null from
            // establish, as when VPN permission is missing, stops the service.
            tun = Builder().setSession(getString(R.string.app_name)).setMtu(1500)
                .addAddress(InetAddress.getByName("10.10.14.1"), 30)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0)
                .establish() ?: return stopSelf()
        }
        try {
            core.setConfigureFileContent(ServerManager.v2rayConfig(server))
            core.runLoop(false)
        } catch (e: Exception) {
            // A failing config or core start still closes any tun opened above.
            return stopV2Ray()
        }
        // startTime is set only once the core is running, so broadcasts carry the moment of a
        // successful start.
        startTime = System.currentTimeMillis()
        handler.post(trafficUpdate)
    }

    private fun release() {
        handler.removeCallbacks(trafficUpdate)
        core.stopLoop()
        tun?.close()
        tun = null
    }

    private fun stopV2Ray() {
        release()
        stopSelf()
    }

    override fun onRevoke() {
        stopV2Ray()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    companion object {
        const val ACTION_STOP = "com.dorlelor.android.action.STOP_V2RAY"

        @JvmStatic
        fun start(context: Context) {
            context.startService(Intent(context, V2RayVpnService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            context.startService(Intent(context, V2RayVpnService::class.java).setAction(ACTION_STOP))
        }
    }
}
