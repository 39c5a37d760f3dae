/*
 * Shows the connected-state screen. It reads the saved app config JSON and server name from
 * TinyDB, shows an interstitial and a banner using ad unit ids from that config, and updates
 * upload, download and elapsed time from "TRAFFIC_UPDATED" broadcasts. The receiver is registered
 * in init at the end of onCreate and unregistered in onDestroy. The close button appears after
 * five seconds; confirming the disconnect dialog sets the try-disconnect flag and finishes.
 * onResume finishes the screen whenever the V2RayVpnService class is not among the running
 * services.
 */
package com.dorlelor.android.ui

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorlelor.android.databinding.ActivityConnectedBinding
import com.dorlelor.android.model.App
import com.dorlelor.android.model.ConfigModel
import com.dorlelor.android.util.AdHelper
import com.dorlelor.android.util.TinyDB
import com.dorlelor.android.util.Util
import com.dorlelor.android.util.Utils
import com.dorlelor.android.viewmodel.ConnectedViewModel
import com.example.vapp.dialogs.DisconnectDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.willy.ratingbar.BaseRatingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectedActivity : AppCompatActivity() {

    internal lateinit var binding: ActivityConnectedBinding
    var app: App? = null

    val connectedViewModel: ConnectedViewModel by viewModels()

    /**
     * Runs on the main thread for each broadcast. Elapsed time is now minus the "time" extra, e.g.
     * a value 10,000 ms in the past shows 00:00:10; a missing extra defaults to 0.
     */
    var v2rayBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.tUpText.text = intent.getStringExtra("upload")
            binding.tDownText.text = intent.getStringExtra("download")

            val connectionTime = System.currentTimeMillis() - (intent.getLongExtra("time", 0))
            binding.tvTime.text = formatTime(connectionTime)
        }
    }

    private fun formatTime(timeInMillis: Long): String {
        // Elapsed millis as hours, minutes and seconds; the hours do not wrap at 24: 90,061,000 ms
        // (25h 1m 1s) shows as "25:01:01".
        return "%02d:%02d:%02d".format(timeInMillis / 3_600_000, timeInMillis / 60_000 % 60, timeInMillis / 1000 % 60)
    }

    /**
     * The empty body means system back does nothing, so the screen closes only through the close
     * button's dialog or onResume's finish.
     */
    override fun onBackPressed() {

    }

    /**
     * Launches the review flow only when the review-info request succeeds; the flow's completion
     * result is ignored.
     */
    private fun inAppReview() {
        val manager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The stored "app_config" string is parsed into ConfigModel, and its app supplies the ad
        // unit ids used below.
        val config: ConfigModel = Gson().fromJson(
            TinyDB(this).getString("app_config"), ConfigModel::class.java
        )
        this.app = config.app
        //set data
        binding.tvServer.text = TinyDB(this).getString("server_name")
        binding.imgFlag.setImageDrawable(Utils.getFlag(this, binding.tvServer.text.toString()))

        // A preloaded interstitial from AdHelper is shown at once. Otherwise one is loaded with a
        // 10-second HTTP timeout and shown when it arrives; load failures and show exceptions are
        // dropped.
        if (AdHelper.connectedAd != null) {
            AdHelper.connectedAd?.show(this)
        } else {
            val request = AdRequest.Builder().setHttpTimeoutMillis(10000).build()
            InterstitialAd.load(this,
                this.app?.adConnected.toString(),
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {}
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        try {
                            interstitialAd.show(this@ConnectedActivity)
                        } catch (ignored: Exception) {
                        }
                    }
                })
        }

        // Keeps the close button behind a loading indicator for 5 seconds, then swaps them on the
        // main thread.
        GlobalScope.launch {
            delay(5000) // wait for 5 seconds
            withContext(Dispatchers.Main) { // switch to the main thread for UI update
                binding.loadingClose.visibility = View.GONE
                binding.close.visibility = View.VISIBLE
            }
        }

        val adView = AdView(this)
        adView.setAdSize(AdSize.FULL_BANNER)
        adView.adUnitId = this.app?.adBanner.toString()

        //Admob
        val adRequest = AdRequest.Builder().build()

        binding.rvBanner.addView(adView)
        adView.loadAd(adRequest)

        connectedViewModel.Show()

        // Ratings above 3, such as 4 or 5, go to the view model's rateApp; 3 or lower only shows a
        // thank-you toast.
        binding.simpleRatingBar.setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(
                simpleRatingBar: BaseRatingBar,
                rating: Float,
                fromUser: Boolean
            ) {
                if (rating > 3) {
                    connectedViewModel.rateApp(this@ConnectedActivity)
                } else {
                    Toast.makeText(this@ConnectedActivity, "Thanks for your rate", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        })
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(v2rayBroadcastReceiver)
    }

    fun init() {
        // Registered here and unregistered in onDestroy, so the receiver spans the activity's
        // whole life.
        registerReceiver(v2rayBroadcastReceiver, IntentFilter("TRAFFIC_UPDATED"))
        binding.close.setOnClickListener {
            DisconnectDialog(this, {
                Util.setTryDisconnect(true)
                finish()
            }).show()
        }
    }

    /**
     * Scans the running services for the V2RayVpnService class name and returns true on the first
     * match.
     */
    fun isRunningVpn(context: Context): Boolean {
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in activityManager.getRunningServices(Int.MAX_VALUE)) {
            if ("com.dorlelor.android.service.V2RayVpnService" == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Checked on every resume, so coming back after the VPN service has stopped closes this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (!isRunningVpn(this)) {
            finish()
        }
    }
}
