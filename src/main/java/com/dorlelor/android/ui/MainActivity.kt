/*
 * Drives one connect cycle: onCreate loads the app config, which sets up ads and without which the
 * FAB's connect does nothing. connectToVpn then starts a deadline timer and requests a server,
 * retrying failures up to checkCount before connectFailed resets to idle. A successful server
 * response hands off to cancelConfigAndConnect, and the first TRAFFIC_UPDATED broadcast from
 * V2RayVpnService moves state 1 to 2 and opens the connected screen. Import helpers pass text to
 * ServerManager and refresh the list through MainViewModel.
 */
package com.dorlelor.android.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorlelor.android.BuildConfig
import com.dorlelor.android.R
import com.dorlelor.android.databinding.ActivityMainBinding
import com.dorlelor.android.dto.ServerConfig
import com.dorlelor.android.model.ConfigModel
import com.dorlelor.android.model.ConnectionModel
import com.dorlelor.android.service.ServerManager
import com.dorlelor.android.service.V2RayVpnService
import com.dorlelor.android.util.AdHelper
import com.dorlelor.android.util.Ads
import com.dorlelor.android.util.TinyDB
import com.dorlelor.android.util.Util
import com.example.vapp.utils.InfoService
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import unnamed.DialogUpdate

/**
 * The launcher: it fetches the app config, and on the FAB the best server from the backend, imports
 * its share link and starts V2Ray; states are 0 idle, 1 connecting, 2 connected.
 */
class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var infoService: InfoService
    private var config: ConfigModel? = null
    private var state = 0
    /**
     * Failed server requests retried in the current attempt; reset by each connectToVpn.
     */
    private var retries = 0

    /**
     * Assigned in connectToVpn; connectFailed cancels it and only runs after that assignment.
     */
    lateinit var get_config: Call<ResponseBody>
    var settingsStorage: MMKV? = null
    var connection: ConnectionModel? = null
    var countDownTimerConnect: CountDownTimer? = null
    val mainViewModel: MainViewModel by viewModels()

    val requestVpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // An OK from the VPN consent screen starts the connect over; any other result returns to
        // idle.
        if (it.resultCode == RESULT_OK) connectToVpn() else connectionHandler(0)
    }

    /** The first traffic update after a start says that V2Ray runs. */
    private val v2rayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts keep coming every second; only one seen while connecting moves to state
            // 2, so the ad and connected screen open once per connect.
            if (state != 1) return
            connectionHandler(2)
            // This flag is what onResume checks before keeping state 2.
            TinyDB(this@MainActivity).putBoolean("connected", true)
            ads.loadConnectedAd { startActivity(Intent(this@MainActivity, ConnectedActivity::class.java)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MMKV.initialize(this)
        settingsStorage = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE)
        binding.version.text = BuildConfig.VERSION_NAME
        // The status text starts idle before any config arrives.
        connectionHandler(0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Each emitted list replaces the whole adapter.
        mainViewModel.serverList.observe(this) { binding.recyclerView.adapter = ServerAdapter(it) }
        mainViewModel.reloadServerList()
        binding.fab.setOnClickListener {
            // A tap while connecting, state 1, does nothing.
            if (state == 2) lifecycleScope.launch { cancelCountDownAndOpenDisconnect() }
            else if (state == 0) connectToVpn()
        }
        registerReceiver(v2rayReceiver, IntentFilter("TRAFFIC_UPDATED"))

        // pref_api_url overrides the resource URL; callbacks run on the main executor so they may
        // touch views.
        infoService = Retrofit.Builder()
            .baseUrl(settingsStorage?.decodeString("pref_api_url") ?: getString(R.string.api_url))
            .callbackExecutor(ContextCompat.getMainExecutor(this))
            .build().create(InfoService::class.java)
        infoService.flare().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A missing body, as for an HTTP error, is handled as a failure.
                val json = response.body()?.string() ?: return onFailure(call, Exception("HTTP ${response.code()}"))
                val config = Gson().fromJson(json, ConfigModel::class.java)
                this@MainActivity.config = config
                val tinyDB = TinyDB(this@MainActivity)
                tinyDB.putString("app_config", json)
                tinyDB.putString("adDisconnect", config.app.adDisconnect)
                // ads is first set here, after config; connectToVpn returns early without config,
                // so it never reads ads unset.
                ads = Ads(this@MainActivity)
                ads.loadSplashAd { AdHelper.splashAd?.show(this@MainActivity) }
                ads.loadDisconnectAd {}
                DialogUpdate(this@MainActivity, {}, config.update)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Toast.makeText(this@MainActivity, R.string.connect_failed, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A disconnect left by the connected screen is handled and cleared first; otherwise state
        // 2 without the stored connected flag drops to idle.
        if (Util.isTryDisconnect()) {
            Util.setTryDisconnect(false)
            lifecycleScope.launch { cancelCountDownAndOpenDisconnect() }
        } else if (state == 2 && !TinyDB(this).getBoolean("connected")) {
            connectionHandler(0)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(v2rayReceiver)
        super.onDestroy()
    }

    fun connectionHandler(state: Int) {
        this.state = state
        binding.tvTestState.setText(
            when (state) {
                1 -> R.string.state_connecting
                2 -> R.string.state_connected
                else -> R.string.state_idle
            }
        )
    }

    fun connectToVpn() {
        val app = config?.app ?: return
        retries = 0
        connectionHandler(1)
        countDownTimerConnect?.cancel()
        // connectingFullTime is the whole deadline in ms and ticks do nothing: with 30000 and 1000
        // the check runs once after 30 s and fails the attempt unless state reached 2.
        countDownTimerConnect = object : CountDownTimer(app.connectingFullTime.toLong(), app.connectingTick.toLong()) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (state != 2) connectFailed()
            }
        }.start()
        ads.loadConnectAd { AdHelper.connectAd?.show(this) }
        get_config = infoService.getServer()
        get_config.enqueue(apiObject())
    }

    fun apiObject(): Callback<ResponseBody> = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val body = response.body() ?: return onFailure(call, Exception("HTTP ${response.code()}"))
            connection = Gson().fromJson(body.string(), ConnectionModel::class.java)
            // The server name goes to TinyDB for the connected screen; the connect goes on in
            // cancelConfigAndConnect.
            TinyDB(this@MainActivity).putString("server_name", connection!!.connection.name)
            lifecycleScope.launch { cancelConfigAndConnect() }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // A cancel from connectFailed lands here too and must not count as a failure.
            if (call.isCanceled) return
            // With checkCount 2, the first two failures retry (retries 0 then 1 pass the check)
            // and the third calls connectFailed.
            if (retries < config!!.app.checkCount) {
                retries++
                lifecycleScope.launch { retryGetConfig() }
            } else {
                connectFailed()
            }
        }
    }

    /** A failed attempt: back to idle, with a toast. */
    private fun connectFailed() {
        // Cancelling both the timer and the request stops either from failing the attempt a second
        // time.
        countDownTimerConnect?.cancel()
        get_config.cancel()
        connectionHandler(0)
        Toast.makeText(this, R.string.connect_failed, Toast.LENGTH_SHORT).show()
    }

    fun startV2Ray() = V2RayVpnService.start(this)

    fun base64ToString(text: String) = ServerManager.base64ToString(text)

    fun importURL(url: String) = ServerManager.importUrl(url)

    /**
     * The list reloads and the toast shows the count even when it is 0.
     */
    fun importBatchConfig(text: String, subscriptionId: String) {
        val count = ServerManager.importBatch(text, subscriptionId)
        mainViewModel.reloadServerList()
        Toast.makeText(this, getString(R.string.import_count, count), Toast.LENGTH_SHORT).show()
    }

    fun importCustomizeConfig(text: String) {
        if (ServerManager.importCustom(text)) {
            mainViewModel.reloadServerList()
            // A custom config counts as one imported server.
            Toast.makeText(this, getString(R.string.import_count, 1), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, R.string.import_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /** One text row a server. */
    private class ServerAdapter(private val servers: List<ServerConfig>) : RecyclerView.Adapter<ServerAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        /**
         * Padding is in pixels, so rows differ in size across screen densities.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TextView(parent.context).apply { setPadding(48, 24, 48, 24) })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = servers[position].remarks
        }

        override fun getItemCount() = servers.size
    }

    /**
     * Reading ads before the config callback has set it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /** The ad loader of the running app; AdsActivity shows its preloaded disconnect ad. */
        lateinit var ads: Ads
    }
}
