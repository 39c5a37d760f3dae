package com.dorlelor.android.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import com.dorlelor.android.BuildConfig
import com.dorlelor.android.R
import java.net.URL
import java.util.Locale

object Utils {
    fun getDarkModeStatus(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun getLocale(context: Context): Locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]

    /** The flag drawable named after the server ("United States" -> united_states), else the default flag. */
    fun getFlag(context: Context, serverName: String): Drawable? {
        val id = context.resources.getIdentifier(
            serverName.lowercase(Locale.ROOT).replace(" ", "_"), "drawable", context.packageName
        )
        // getIdentifier returns 0 when no drawable has that name.
        return ContextCompat.getDrawable(context, if (id != 0) id else R.drawable.flag_default)
    }

    /** The body of a GET of the url, sent with the app's own User-Agent; throws on a failed request. */
    fun getUrlContentWithCustomUserAgent(url: String): String {
        val connection = URL(url).openConnection()
        connection.setRequestProperty("User-Agent", "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME}")
        // Blocks until the whole body is read, so call it off the main thread.
        return connection.getInputStream().bufferedReader().use { it.readText() }
    }
}
