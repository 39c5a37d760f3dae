package com.dorlelor.android.viewmodel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel

class ConnectedViewModel : ViewModel() {
    /** Records in the log that the connected screen was shown. */
    fun Show() {
        Log.i("ConnectedViewModel", "connected screen shown")
    }

    /** Opens the app's store page: the store app, else the web page. */
    fun rateApp(activity: Activity) {
        val id = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
        }
    }
}
