package com.dorlelor.android.ui

import android.content.Intent

suspend fun MainActivity.cancelCountDownAndOpenDisconnect() {
    // Throws if the timer is null; cancelling first keeps it from firing after the disconnect
    // screen opens.
    countDownTimerConnect!!.cancel()
    startActivity(Intent(this, DisconnectActivity::class.java))
}
