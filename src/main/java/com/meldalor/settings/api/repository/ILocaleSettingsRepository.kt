/*
 * Contract for storing an application locale and a device locale separately, where the application
 * locale can be cleared with null and is also exposed as a stream.
 */
package com.meldalor.settings.api.repository

import com.solrerix.core.common.data.Optional
import com.meldalor.settings.api.ui.data.LocaleState

import io.reactivex.Observable

interface ILocaleSettingsRepository {

    val localeStates: List<LocaleState>

    /**
     * Wrapped in Optional because RxJava 2 streams cannot emit null, so a cleared locale is sent
     * as an empty Optional.
     */
    val rxApplicationLocale: Observable<Optional<String>>

    fun readApplicationLocale(): String?

    fun writeApplicationLocale(appLocaleLanguage: String?)

    fun writeDeviceLocale(deviceLocaleLanguage: String)

    fun readDeviceLocale(): String?
}
