/*
 * Reads and changes the language the app is shown in. The app locale comes from the application
 * context's configuration and the system locale from Resources.getSystem, each taking the first
 * entry of its locale list. setLocale rewrites both the given context's resources and the
 * application's resources. getString reads one string in any locale without changing either.
 */
package locale

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.helper.base.AppContextHolder
import java.util.Locale

/**
 * 应用语言：读取/切换应用与系统的 Locale
 */
object LocaleUtil {

    /** The language the app's resources are shown in. */
    fun getAppLocale(): Locale = ConfigurationCompat.getLocales(AppContextHolder.getContext().resources.configuration)[0]!!

    /** The language the device is set to. */
    fun getSystemLanguage(): Locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!

    /** Same language, and same country where both name one (so en_US is [Locale.ENGLISH], zh_TW is not [Locale.CHINA]). */
    fun isSameLocale(locale: Locale, other: Locale): Boolean =
        locale.language == other.language &&
                (locale.country.isEmpty() || other.country.isEmpty() || locale.country == other.country)

    /** Shows [context] and the whole app in [locale] from now on. */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, locale: Locale) {
        // Using a set means that when context is the application itself, its resources are updated
        // only once.
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /** The string [resId] in [locale], whatever language the app is shown in. */
    fun getString(context: Context, locale: Locale, resId: Int): String {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // A separate configuration context is used, so the app's own resources keep their current
        // locale.
        return context.createConfigurationContext(config).getString(resId)
    }
}
