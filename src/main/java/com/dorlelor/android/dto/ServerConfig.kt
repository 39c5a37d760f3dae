package com.dorlelor.android.dto

/**
 * One stored server: the fields of a vmess share link, or, for a custom config, its whole V2Ray
 * JSON in fullConfig.
 */
data class ServerConfig(
    val remarks: String,
    val address: String = "",
    val port: Int = 0,
    val id: String = "",
    val alterId: Int = 0,
    val security: String = "auto",
    val network: String = "tcp",
    val tls: String = "",
    val subscriptionId: String = "",
    val fullConfig: String? = null,
)
