/*
 * Keeps the app's current Locale in a BehaviorSubject and reconciles it with two stored language
 * codes: an explicit application choice and the last seen device language. The first value is
 * computed at construction from those settings. setUpLocale pushes a corrected locale.
 * updateApplicationLocale stores a user choice and rewrites the resources configuration. A device
 * locale change moves the current locale only when no application locale is stored.
 */
package com.meldalor.core.impl.fon.ui.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.solrerix.core.common.data.Optional
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class LocaleManager(
    private val context: Context,
    private val appMetaInfo: IAppMetaInfo,
    private val localeSettingsRepository: ILocaleSettingsRepository
) : ILocaleManager {

    override val rxLocale: BehaviorSubject<Locale> = BehaviorSubject.createDefault(getInitialLocale())

    override val rxApplicationLocale: Observable<Optional<String>> = localeSettingsRepository.rxApplicationLocale

    /**
     * The subject starts with a default, so the configuration fallback applies only when the
     * subject has no current value.
     */
    override val locale: Locale get() = rxLocale.value ?: correctLocale(context.resources.configuration.locale)

    override fun setUpLocale(newLocale: Locale) = rxLocale.onNext(correctLocale(newLocale))

    /**
     * Ignores unsupported languages and never emits on rxLocale. Only the language code is stored,
     * so the region is lost when the setting is read back.
     */
    override fun updateApplicationLocale(newLocale: Locale) {
        if (appMetaInfo.supportedLocales.contains(newLocale.language).not()) return
        localeSettingsRepository.writeApplicationLocale(newLocale.language)
        val conf: Configuration = context.resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(newLocale)
        } else {
            @Suppress("DEPRECATION")
            conf.locale = newLocale
        }
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(conf, context.resources.displayMetrics)
    }

    /**
     * With an application locale stored, only the device setting is updated. Example: stored
     * device "en", new supported "de", no app locale, so it writes "de" and emits de.
     */
    override fun onDeviceLocaleConfigurationChanged(newLocale: Locale) {
        if (appMetaInfo.supportedLocales.contains(newLocale.language).not()) return
        val deviceLocaleString = localeSettingsRepository.readDeviceLocale()
        val appLocaleString = localeSettingsRepository.readApplicationLocale()
        if (newLocale.language != deviceLocaleString) {
            localeSettingsRepository.writeDeviceLocale(newLocale.language)
            if (appLocaleString == null) setUpLocale(newLocale)
        }
    }

    private fun getInitialLocale(): Locale {
        val appLocaleString = localeSettingsRepository.readApplicationLocale()
        val deviceLocaleString = localeSettingsRepository.readDeviceLocale()
        val deviceLocale = Locale.getDefault()
        // The order matters. A newly seen supported device language wins, and is recorded, when no
        // app choice exists. Otherwise a supported app choice is used, and failing that the
        // corrected configuration locale.
        when {
            deviceLocale.language != deviceLocaleString &&
                appMetaInfo.supportedLocales.contains(deviceLocale.language) &&
                appLocaleString == null -> {
                localeSettingsRepository.writeDeviceLocale(deviceLocale.language)
                return deviceLocale
            }
            appLocaleString != null && appMetaInfo.supportedLocales.contains(appLocaleString) -> {
                return Locale.forLanguageTag(appLocaleString)
            }
            else -> {
                val confLocale = context.resources.configuration.locale
                return correctLocale(confLocale)
            }
        }
    }

    /**
     * Example with supported [en, ru] and locale fr: a stored device "ru" gives ru, and no stored
     * device gives en. An empty list with no stored device returns fr unchanged. The stored device
     * language itself is not checked against the list.
     */
    private fun correctLocale(locale: Locale): Locale {
        val supportedLangTags = appMetaInfo.supportedLocales
        val deviceLocale = localeSettingsRepository.readDeviceLocale()?.let { Locale.forLanguageTag(it) }
        return when {
            supportedLangTags.contains(locale.language) -> locale
            deviceLocale == null -> supportedLangTags.firstOrNull()?.let { Locale.forLanguageTag(it) }
            else -> deviceLocale
        } ?: locale
    }
}
