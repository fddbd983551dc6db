/*
 * Gives a context whose resources are resolved for another language, so texts can be read in
 * that language without changing the app's locale.
 */
package com.bravadex.app.base.ui

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleWrapper {
    fun wrap(context: Context, language: String): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.forLanguageTag(language))
        return context.createConfigurationContext(configuration)
    }
}
