/*
 * Wraps the SharedPreferences file named TinyDB; every instance opens the same file, so they share
 * data.
 */
package com.dorlelor.android.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Small typed store over the app's SharedPreferences; a missing string reads as "".
 */
class TinyDB(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        // apply updates memory at once and writes to disk later.
        preferences.edit().putString(key, value).apply()
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
