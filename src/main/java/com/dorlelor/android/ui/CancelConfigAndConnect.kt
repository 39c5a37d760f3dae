/*
 * After a 100 ms pause, cancels get_config and, on the main thread, imports the current
 * connection's link, reloads the server list and starts V2Ray. The stored mode picks the path: any
 * mode but "VPN" starts at once, while "VPN" first checks with VpnService whether permission is
 * still needed.
 */
package com.dorlelor.android.ui

import android.net.VpnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * cancel configuration and connect
 */
suspend fun MainActivity.cancelConfigAndConnect() {
    delay(100)
    get_config?.cancel()
    withContext(Dispatchers.Main) {
        // Falls back to "VPN" when settingsStorage is null or holds no pref_mode value.
        val mode = settingsStorage?.decodeString("pref_mode") ?: "VPN"
        if (mode != "VPN") {
            base64ToString(connection!!.connection.link)
            delay(100)
            importURL(connection!!.connection.link)
            mainViewModel.reloadServerList()
            connectionHandler(1)
            startV2Ray()
        } else {
            // check permission
            val intent = VpnService.prepare(this@cancelConfigAndConnect)
            // A null intent means VPN permission is already granted; otherwise the system dialog
            // is launched through requestVpnPermission.
            if (intent == null) {
                delay(100)
                GlobalScope.launch {
                    withContext(Dispatchers.Main) {
                        try {
                            base64ToString(connection!!.connection.link)
                            delay(100)
                            importURL(connection!!.connection.link)
                            mainViewModel.reloadServerList()
                            connectionHandler(1)
                            startV2Ray()
                        } catch (e: Exception) {
                            // If any step of the import-and-start sequence throws, the request is
                            // cancelled and connectToVpn runs instead.
                            get_config.cancel()
                            connectToVpn()
                        }
                    }
                }
            } else requestVpnPermission.launch(intent)
        }
    }
}
