/*
 * Locale contract: current locale as a value and an Rx stream, an optional app-locale stream, and
 * methods to set, update or react to device changes.
 */
package com.meldalor.core.api.ui.locale

import com.solrerix.core.common.data.Optional

import io.reactivex.Observable

import java.util.Locale

interface ILocaleManager {

    val rxLocale: Observable<Locale>

    val rxApplicationLocale: Observable<Optional<String>>

    val locale: Locale

    fun updateApplicationLocale(newLocale: Locale)

    fun onDeviceLocaleConfigurationChanged(newLocale: Locale)

    fun setUpLocale(newLocale: Locale)
}
