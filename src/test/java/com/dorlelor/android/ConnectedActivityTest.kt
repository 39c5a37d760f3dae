/*
 * Exercises ConnectedActivity under Robolectric: the saved server name and its flag, traffic
 * copied from a TRAFFIC_UPDATED broadcast, the rating bar, the dialog-guarded disconnect, and
 * finishing once V2RayVpnService leaves the running services. setUp stores a config and a server
 * named Germany and marks the service running; tearDown clears the request because Util holds it
 * process-wide across tests.
 */
package com.dorlelor.android

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.dorlelor.android.service.V2RayVpnService
import com.dorlelor.android.ui.ConnectedActivity
import com.dorlelor.android.util.TinyDB
import com.dorlelor.android.util.Util
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConnectedActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<ConnectedActivity>
    private val activity get() = controller.get()

    /**
     * Fills the faked ActivityManager's running-service list, from which ConnectedActivity learns
     * whether V2RayVpnService runs.
     */
    private fun serviceRuns(running: Boolean) {
        val info = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, V2RayVpnService::class.java) }
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(manager).setServices(if (running) listOf(info) else emptyList())
    }

    @Before
    fun setUp() {
        // ConnectedActivity is launched only after its stored config and server name exist.
        TinyDB(app).putString("app_config", appConfigJson)
        TinyDB(app).putString("server_name", "Germany")
        serviceRuns(true)
        controller = Robolectric.buildActivity(ConnectedActivity::class.java).setup()
    }

    @After
    fun tearDown() = Util.setTryDisconnect(false)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheServerAndTheTrafficOfTheBroadcast() {
        assertEquals("Germany", text(R.id.tvServer))
        assertEquals(R.drawable.germany, shadowOf(activity.binding.imgFlag.drawable).createdFromResId)
        // The start time 3,723,000 ms back is 1 h 2 min 3 s, shown as 01:02:03.
        app.sendBroadcast(
            Intent("TRAFFIC_UPDATED").putExtra("upload", "2.0 kB").putExtra("download", "3.0 MB")
                .putExtra("time", System.currentTimeMillis() - 3_723_000)
        )
        // Receivers run on the main looper, so it is idled before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2.0 kB", text(R.id.tUpText))
        assertEquals("3.0 MB", text(R.id.tDownText))
        assertEquals("01:02:03", text(R.id.tvTime))
    }

    @Test
    fun ratingAboveThreeOpensTheStorePageElseThanks() {
        // Three stars only toasts thanks; four opens the store page for this package.
        activity.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 3f
        assertEquals("Thanks for your rate", ShadowToast.getTextOfLatestToast())
        activity.findViewById<ScaleRatingBar>(R.id.simpleRatingBar).rating = 4f
        assertEquals("market://details?id=com.dorlelor.android", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun closeAskedAndAcceptedLeavesTheDisconnectRequest() {
        activity.binding.close.performClick()
        // Cancelling closes the dialog without leaving a request or finishing.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bCancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(Util.isTryDisconnect() || activity.isFinishing)

        activity.binding.close.performClick()
        // Idling lets work posted by the click run before the newest dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<android.view.View>(R.id.lDialogDisconnect).isShown)
        dialog.findViewById<TextView>(R.id.bAccept).performClick()
        // Accepting leaves the request that MainActivity.onResume consumes, and finishes this
        // screen.
        assertTrue(Util.isTryDisconnect() && activity.isFinishing)
    }

    @Test
    fun closesWhenV2RayNoLongerRuns() {
        serviceRuns(false)
        // Pausing and resuming makes the activity read the now empty service list.
        controller.pause().resume()
        assertTrue(activity.isFinishing)
    }
}
