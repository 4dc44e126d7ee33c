/*
 * Persists the device and application language codes in SharedPreferences and builds a display
 * description for each supported locale. The application code is also pushed into a
 * BehaviorSubject, which is seeded from preferences when the repository is built, so observers get
 * the current value and every later write. The device code is only stored and read back, with no
 * stream. The locale list is computed once at construction from the app metadata's supported tags.
 */
package com.meldalor.feature.settings.impl.fon.domain.repository

import android.content.SharedPreferences
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.settings.api.repository.ILocaleSettingsRepository
import com.meldalor.settings.api.ui.data.LocaleState
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject

class LocaleSettingsRepository @Inject constructor(
    private val prefs: SharedPreferences,
    appMetaInfo: IAppMetaInfo
) : ILocaleSettingsRepository {

    /**
     * Seeded from the saved application locale, so a new subscriber first
     * sees the application language code, or an empty Optional if none was stored.
     */
    override val rxApplicationLocale: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(
            readApplicationLocale().toOptional()
        )

    /**
     * Built once, in the order of supportedLocales. An unrecognised tag still yields an entry,
     * with an empty caption and a null flag.
     */
    override val localeStates: List<LocaleState> = appMetaInfo.supportedLocales.map { mapToLocaleState(it) }

    /**
     * Сохраняет код языка устройства
     */
    override fun writeDeviceLocale(deviceLocaleLanguage: String) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // readDeviceLocale returns the new value right away.
        prefs.edit().putString(KEY_CURRENT_DEVICE_LOCALE, deviceLocaleLanguage).apply()
    }

    /**
     * Возвращает сохранённый код языка устройства
     */
    override fun readDeviceLocale(): String? {
        return prefs.getString(KEY_CURRENT_DEVICE_LOCALE, null)
    }

    override fun writeApplicationLocale(appLocaleLanguage: String?) {
        // The subject emits before the preference is written, so a subscriber that calls
        // readApplicationLocale inside its callback still gets the previous value. A null argument
        // emits an empty Optional, and the null string removes the stored key.
        rxApplicationLocale.onNext(appLocaleLanguage.toOptional())
        prefs.edit().putString(KEY_CURRENT_APP_LOCALE, appLocaleLanguage).apply()
    }

    override fun readApplicationLocale(): String? {
        return prefs.getString(KEY_CURRENT_APP_LOCALE, null)
    }

    /**
     * Each of the three `when` blocks handles the same six tags. For any other tag, such as "de",
     * both captions are emptyStringVO() and the flag is null. The native caption falls back to the
     * translated one.
     */
    private fun mapToLocaleState(localeTag: String): LocaleState {
        val localeName: IStringVO = when (localeTag) {
            "en" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_caption_en)
            "el" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_caption_el)
            "fr" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_caption_fr)
            "ru" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_caption_ru)
            "uz" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_caption_uz)
            "kk" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_caption_kk)
            else -> emptyStringVO()
        }

        val localeNativeName: IStringVO = when (localeTag) {
            "en" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_native_caption_en)
            "el" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_native_caption_el)
            "fr" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_native_caption_fr)
            "ru" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_native_caption_ru)
            "uz" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_native_caption_uz)
            "kk" -> IStringVO.Resource(R.string.settings_locale_setup_item_language_native_caption_kk)
            else -> localeName
        }

        val localeIcon: IImageVO? = when (localeTag) {
            "en" -> IImageVO.Resource(R.drawable.flag_en)
            "el" -> IImageVO.Resource(R.drawable.flag_gr)
            "fr" -> IImageVO.Resource(R.drawable.flag_fr)
            "ru" -> IImageVO.Resource(R.drawable.flag_ru)
            "uz" -> IImageVO.Resource(R.drawable.flag_uz)
            "kk" -> IImageVO.Resource(R.drawable.flag_kz)
            else -> null
        }

        // The locale is parsed from the same tag that selected the resources, so it and the
        // captions always describe one language.
        return LocaleState(
            localeTag = localeTag,
            locale = Locale.forLanguageTag(localeTag),
            nativeCaption = localeNativeName,
            localeCaption = localeName,
            flag = localeIcon
        )
    }

    /**
     * These strings are the storage keys. Changing them would make previously saved codes
     * unreadable, so that both reads return null.
     */
    private companion object {

        @Deprecated("в новой архитектуре осталось как legacy - возможно будет удалено потом")
        const val KEY_CURRENT_DEVICE_LOCALE = "current_device_locale"

        @Deprecated("в новой архитектуре осталось как legacy - возможно будет удалено потом")
        const val KEY_CURRENT_APP_LOCALE = "current_app_locale"

    }
}
