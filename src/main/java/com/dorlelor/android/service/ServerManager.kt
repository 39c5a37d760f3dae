package com.dorlelor.android.service

import android.util.Base64
import com.dorlelor.android.dto.ServerConfig
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The imported servers, each under its own key in MMKV, the selected one, and the V2Ray config
 * built for it.
 */
object ServerManager {
    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private val gson = Gson()

    /**
     * Both stores open in multi-process mode, and the VPN service and the activity read the same
     * IDs.
     */
    private fun serverStorage() = MMKV.mmkvWithID("SERVER_CONFIG", MMKV.MULTI_PROCESS_MODE)
    private fun mainStorage() = MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE)

    /** The decoded text, or "" when the text is not base64. */
    fun base64ToString(text: String): String = try {
        // Bad base64 makes decode throw IllegalArgumentException, which maps to "". Bytes are read
        // as UTF-8.
        String(Base64.decode(text.trim(), Base64.DEFAULT))
    } catch (e: IllegalArgumentException) {
        ""
    }

    /** The server of a vmess:// share link (base64 of its JSON), or null for any other text. */
    fun decodeVmess(link: String, subscriptionId: String = ""): ServerConfig? {
        if (!link.startsWith("vmess://")) return null
        return try {
            // Text that is not base64 gives "", and JSONObject("") throws JSONException, so both
            // cases end as null.
            val json = JSONObject(base64ToString(link.removePrefix("vmess://")))
            val address = json.optString("add")
            val id = json.optString("id")
            // Only address and id are required. A missing port or aid reads as 0 and the rest take
            // their defaults.
            if (address.isEmpty() || id.isEmpty()) return null
            ServerConfig(
                remarks = json.optString("ps"),
                address = address,
                port = json.optInt("port"),
                id = id,
                alterId = json.optInt("aid"),
                security = json.optString("scy", "auto"),
                network = json.optString("net", "tcp"),
                tls = json.optString("tls"),
                subscriptionId = subscriptionId,
            )
        } catch (e: JSONException) {
            null
        }
    }

    private fun store(server: ServerConfig): String {
        // Every store gets a new random key, so importing the same link twice keeps two entries.
        val guid = UUID.randomUUID().toString()
        serverStorage().encode(guid, gson.toJson(server))
        return guid
    }

    private fun select(guid: String) {
        mainStorage().encode(KEY_SELECTED_SERVER, guid)
    }

    /** Stores and selects the server of a share link; false when the link is not one. */
    fun importUrl(link: String): Boolean {
        val server = decodeVmess(link.trim()) ?: return false
        select(store(server))
        return true
    }

    /** Stores every vmess link of a subscription (links one a line, or that list in base64); returns the count. */
    fun importBatch(text: String, subscriptionId: String): Int {
        // The whole text is decoded only when no line is already a vmess link. For example, a
        // base64 blob of two links yields 2.
        var lines = text.lines().map { it.trim() }
        if (lines.none { it.startsWith("vmess://") }) {
            lines = base64ToString(text).lines().map { it.trim() }
        }
        // Links that do not decode are skipped and not counted, and nothing is selected.
        return lines.mapNotNull { decodeVmess(it, subscriptionId) }.onEach { store(it) }.size
    }

    /** Stores and selects a whole V2Ray JSON config; false when it is malformed or has no outbounds. */
    fun importCustom(text: String): Boolean {
        val json = try {
            JSONObject(text)
        } catch (e: JSONException) {
            return false
        }
        // Only the presence of outbounds is checked, and the text is stored as given.
        if (!json.has("outbounds")) return false
        select(store(ServerConfig(remarks = json.optString("remarks", "Custom config"), fullConfig = text)))
        return true
    }

    fun serverList(): List<ServerConfig> {
        val storage = serverStorage()
        // Sorted by remarks, so list positions do not follow the storage keys.
        return storage.allKeys().map { gson.fromJson(storage.decodeString(it), ServerConfig::class.java) }
            .sortedBy { it.remarks }
    }

    fun selectedServer(): ServerConfig? {
        // Null when nothing is selected or the selected key has no stored entry.
        val guid = mainStorage().decodeString(KEY_SELECTED_SERVER) ?: return null
        return serverStorage().decodeString(guid)?.let { gson.fromJson(it, ServerConfig::class.java) }
    }

    /** The V2Ray config: a custom server's own JSON, or a socks inbound on this machine and a vmess outbound. */
    fun v2rayConfig(server: ServerConfig): String {
        // A custom config is returned unchanged, and the other fields are ignored.
        server.fullConfig?.let { return it }
        val user = JSONObject().put("id", server.id).put("alterId", server.alterId).put("security", server.security)
        val vnext = JSONObject().put("address", server.address).put("port", server.port)
            .put("users", JSONArray().put(user))
        // The proxy tag is what the service queries for uplink and downlink stats. The policy
        // below turns those counters on.
        val proxy = JSONObject().put("tag", "proxy").put("protocol", "vmess")
            .put("settings", JSONObject().put("vnext", JSONArray().put(vnext)))
            .put("streamSettings", JSONObject().put("network", server.network).put("security", server.tls))
        val socks = JSONObject().put("tag", "socks").put("listen", "127.0.0.1").put("port", 10808)
            .put("protocol", "socks").put("settings", JSONObject().put("auth", "noauth").put("udp", true))
        return JSONObject()
            .put("log", JSONObject().put("loglevel", "warning"))
            .put("inbounds", JSONArray().put(socks))
            .put("outbounds", JSONArray().put(proxy).put(JSONObject().put("tag", "direct").put("protocol", "freedom")))
            .put("stats", JSONObject())
            .put("policy", JSONObject().put("system", JSONObject()
                .put("statsOutboundUplink", true).put("statsOutboundDownlink", true)))
            .toString()
    }
}
