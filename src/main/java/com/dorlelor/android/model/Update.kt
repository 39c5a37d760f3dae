package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

/**
 * The update offer of the app config. version is numeric text; the dialog shows above version 14.
 */
data class Update(
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("skip_text") val skipText: String,
    @SerializedName("update_text") val updateText: String,
    @SerializedName("can_skip") val canSkip: Boolean,
    @SerializedName("islink") val islink: Boolean,
    @SerializedName("link") val link: String,
    @SerializedName("action") val action: String,
    @SerializedName("version") val version: String,
)
