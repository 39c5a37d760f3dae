/*
 * One connection entry with an integer id, a link and a name, read from JSON.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

data class Connection(
    @SerializedName("id") val id: Int,
    @SerializedName("link") val link: String,
    @SerializedName("name") val name: String
)
