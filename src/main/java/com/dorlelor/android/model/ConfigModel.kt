/*
 * Top-level configuration that nests one App and one Update, parsed by Gson.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

data class ConfigModel(
    @SerializedName("app") val app: App,
    @SerializedName("update") val update: Update
)
