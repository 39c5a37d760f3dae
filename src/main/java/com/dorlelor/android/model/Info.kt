/*
 * Carries a single string that Gson reads from the JSON key info_id into infoId.
 */
package com.dorlelor.android.model

import com.google.gson.annotations.SerializedName

data class Info(@SerializedName("info_id") val infoId: String)
