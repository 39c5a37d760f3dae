/*
 * Launches MainActivity under Robolectric against the backend its API URL names, then presses the
 * FAB, printing the status text, version and server row count at each step plus the class of the
 * service started. It asserts nothing, so a run passes unless something throws.
 */
package com.dorlelor.android

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlelor.android.ui.MainActivity
import com.dorlelor.android.util.TinyDB
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/**
 * Not a test: runs the app against the backend stand-in on localhost:8080 (README, "Start it here")
 * and prints what the main screen shows. Run with -Dtest=AppExample.
 */
@RunWith(RobolectricTestRunner::class)
class AppExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The FAB does nothing until the app config has loaded, and app_config is stored in that
        // same callback.
        waitUntil { TinyDB(app).getString("app_config").isNotEmpty() }
        fun show(step: String) {
            val state = activity.findViewById<TextView>(R.id.tv_test_state).text
            val version = activity.findViewById<TextView>(R.id.version).text
            val rows = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount
            println("$step: state \"$state\", version $version, servers listed: $rows")
        }
        show("started")
        // A null prepare result makes VpnService treat VPN permission as already granted.
        ShadowVpnService.setPrepareResult(null)
        activity.findViewById<View>(R.id.fab).performClick()
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        show("connect pressed (server \"${TinyDB(app).getString("server_name")}\")")
        println("started service: ${shadowOf(app).nextStartedService.component?.className}")
    }
}
