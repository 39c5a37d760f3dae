/*
 * Pairs a Connection with its own string id, which is separate from the Connection's integer id.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

data class ConnectionModel(
    @SerializedName("connection") val connection: Connection,
    @SerializedName("id") val id: String
)
