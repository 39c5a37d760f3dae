/*
 * Downloads config text from a custom URL with a custom user agent and passes it to
 * importCustomizeConfig on the main thread.
 */
package com.dorlelor.android.ui

import com.dorlelor.android.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun MainActivity.fetchCustomUrlConfig(customurl: String) {
    coroutineScope {
        var configData: String = try {
            Utils.getUrlContentWithCustomUserAgent(customurl)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        launch(Dispatchers.Main) {
            this@fetchCustomUrlConfig.importCustomizeConfig(configData)
        }
    }
}
