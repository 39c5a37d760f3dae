/*
 * Starts empty; reloadServerList sets it from ServerManager, and setting value requires the main
 * thread.
 */
package com.dorlelor.android.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorlelor.android.dto.ServerConfig
import com.dorlelor.android.service.ServerManager

class MainViewModel : ViewModel() {
    val serverList = MutableLiveData<List<ServerConfig>>(emptyList())

    fun reloadServerList() {
        serverList.value = ServerManager.serverList()
    }
}
