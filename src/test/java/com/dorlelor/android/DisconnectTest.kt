/*
 * Checks under Robolectric that the disconnect screen stops V2Ray with or without an ad, that the
 * update dialog depends on version and skip flag, that a restarted connect dialog reports only its
 * last sequence, and that a push message handled off the main thread shows its toast. Time passes
 * only through idle, so posted ad answers and dialog timers fire at chosen points. tearDown clears
 * the static disconnect ad so one test's ad never reaches the next.
 */
package com.dorlelor.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.dorlelor.android.model.Update
import com.dorlelor.android.service.V2RayVpnService
import com.dorlelor.android.ui.MainActivity
import com.dorlelor.android.util.AdHelper
import com.dorlelor.android.util.Ads
import com.dorlelor.android.util.TinyDB
import com.example.vapp.AdsActivity
import com.example.vapp.dialogs.ConnectDialog
import com.example.vapp.interfaces.StopDialog
import com.example.vapp.services.MyFirebaseMessagingService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.DialogUpdate

@RunWith(RobolectricTestRunner::class)
class DisconnectTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var host: Activity

    @Before
    fun setUp() {
        TinyDB(app).putString("app_config", appConfigJson)
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainActivity.ads = Ads(host)
    }

    @After
    fun tearDown() {
        AdHelper.disconnectAd = null
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due, so
     * delayed posts fire without real waiting.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Opens the disconnect screen as cancelCountDownAndOpenDisconnect does; resumes it again where an ad covered it. */
    private fun disconnect(adCovers: Boolean): AdsActivity {
        // Set first because the checks below expect the screen to clear it.
        TinyDB(app).putBoolean("connected", true)
        val controller = Robolectric.buildActivity(AdsActivity::class.java).setup()
        idle(200)
        // Pausing and resuming imitates a full-screen ad covering the screen and closing; with
        // adCovers false the stop must come without it.
        if (adCovers) controller.pause().resume()
        idle(200)
        val stop = shadowOf(app).nextStartedService
        assertEquals(V2RayVpnService::class.java.name, stop.component!!.className)
        assertEquals(V2RayVpnService.ACTION_STOP, stop.action)
        assertFalse(TinyDB(app).getBoolean("connected"))
        assertTrue(controller.get().isFinishing)
        return controller.get()
    }

    @Test
    fun disconnectShowsTheReadyAdThenStopsV2Ray() {
        // The load result is ignored here; idle(10) lets the answer posted on the main looper
        // arrive, and the !! below fails the test if no ad came.
        MainActivity.ads.loadDisconnectAd {}
        idle(10)
        val ad = AdHelper.disconnectAd!!
        disconnect(adCovers = true)
        assertTrue(ad.isShown)
        assertNull(AdHelper.disconnectAd)
    }

    @Test
    fun disconnectWithoutAReadyAdLoadsOneAndStopsWhetherItLoadsOrNot() {
        // A non-empty unit id lets the ad load and an empty one makes it fail, and both runs must
        // still send the stop.
        TinyDB(app).putString("adDisconnect", "disconnect-unit")
        disconnect(adCovers = true)
        TinyDB(app).putString("adDisconnect", "")
        disconnect(adCovers = false)
    }

    private fun update(version: String, canSkip: Boolean) =
        Update("New", "Faster servers", "Later", "Update", canSkip, true, "https://example.com/app", "market://x", version)

    @Test
    fun updateDialogShowsAboveVersion14AndHidesSkipWhenItCannotBeSkipped() {
        // Version 14 must show nothing, while 15 shows the dialog; canSkip false hides the cancel
        // button as GONE, true leaves it shown.
        DialogUpdate(host, {}, update("14", true))
        assertNull(ShadowDialog.getLatestDialog())
        val dialog = DialogUpdate(host, {}, update("15", false))
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel_button).visibility)
        assertTrue(DialogUpdate(host, {}, update("15", true)).findViewById<View>(R.id.cancel_button).isShown)
    }

    @Test
    fun connectDialogStartedAgainWhileRunningFinishesOnlyAtTheEndOfTheNewSequence() {
        val finished = mutableListOf<String>()
        val dialog = ConnectDialog(host)
        dialog.setStop(object : StopDialog {
            override fun Stop() { finished += "Stop" }
            override fun StopDisconnect() { finished += "StopDisconnect" }
        })
        dialog.Play()
        idle(6_000)
        dialog.Play()
        idle(7_000)
        // Trace: Play at 0 s, again at 6 s, PlayDisconnect at 13 s; at 20 s nothing has finished,
        // by 26 s only StopDisconnect has, so each restart drops the earlier sequence.
        dialog.PlayDisconnect()
        idle(7_000)
        assertEquals(emptyList<String>(), finished)
        assertTrue(dialog.isShowing)
        idle(6_000)
        assertEquals(listOf("StopDisconnect"), finished)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pushMessageDeliveredByTheSdkOnItsWorkerThreadShowsItsToast() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("from", "sender").putExtra("google.message_id", "m1")
        var failure: Throwable? = null
        // An exception on the worker would only end that thread, so the handler keeps it for the
        // assertNull check.
        val worker = Thread { service.handleIntent(message) }
        worker.setUncaughtExceptionHandler { _, e -> failure = e }
        worker.start()
        worker.join()
        // Runs what the worker posted to the main looper, so the toast is recorded before it is
        // read.
        idle(0)
        assertNull(failure)
        assertEquals("SSSSSSSSSSSSSSSSSSSSSSSSS", ShadowToast.getTextOfLatestToast())
    }
}
