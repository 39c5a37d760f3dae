/*
 * Wraps each activity's base context with the locale from Utils before creation. In onCreate it
 * picks one of four themes from the dark-mode setting and from whether the concrete class is
 * MainActivity. The toolbar's home item is routed to back navigation.
 */
package com.dorlelor.android.ui

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.dorlelor.android.R
import com.dorlelor.android.util.MyContextWrapper
import com.dorlelor.android.util.Utils

abstract class BaseActivity : AppCompatActivity() {
    private fun checkDarkMode() {
        // Check for Dark Mode and apply the theme
        if (Utils.getDarkModeStatus(this)) {
            // The check uses the runtime simple class name, so only a subclass named MainActivity
            // gets the NoActionBar variant; every other subclass gets the theme with an action
            // bar.
            if (this.javaClass.simpleName == "MainActivity") {
                setTheme(R.style.AppThemeDark_NoActionBar)
            } else {
                setTheme(R.style.AppThemeDark)
            }
        } else {
            if (this.javaClass.simpleName == "MainActivity") {
                setTheme(R.style.AppThemeLight_NoActionBar)
            } else {
                setTheme(R.style.AppThemeLight)
            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // A null base is passed on as null; otherwise the context is wrapped with the locale read
        // from that same context.
        super.attachBaseContext(newBase?.let {
            MyContextWrapper.wrap(
                it, Utils.getLocale(it)
            )
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkDarkMode()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
