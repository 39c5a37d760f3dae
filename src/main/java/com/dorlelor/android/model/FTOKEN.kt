/*
 * Carries one string that Gson reads from the JSON key token.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

data class FTOKEN(
    @SerializedName("token") val token: String
)
