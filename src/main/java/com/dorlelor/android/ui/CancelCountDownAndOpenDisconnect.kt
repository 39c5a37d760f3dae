/*
 * Cancels the connect countdown, which must be non-null, then opens AdsActivity.
 */
package com.dorlelor.android.ui

import android.content.Intent
import com.example.vapp.AdsActivity

suspend fun MainActivity.cancelCountDownAndOpenDisconnect() {
    countDownTimerConnect!!.cancel()
    startActivity(Intent(this, AdsActivity::class.java))
}
