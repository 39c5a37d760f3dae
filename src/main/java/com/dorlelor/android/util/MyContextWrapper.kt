/*
 * Copies the context's configuration with the given locale into a new context, and also sets the
 * process-wide default Locale as a side effect.
 */
package com.dorlelor.android.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object MyContextWrapper {
    /** A context whose resources use the given locale. */
    fun wrap(context: Context, locale: Locale): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        Locale.setDefault(locale)
        return context.createConfigurationContext(configuration)
    }
}
