/*
 * Pairs the locale now in use with the locale states a picker can offer.
 */
package com.meldalor.feature.settings.impl.fon.ui.vo

import com.meldalor.settings.api.ui.data.LocaleState
import java.util.Locale

class LocalePickerVO (
    val currentLocale: Locale,
    val availableLocaleStates: List<LocaleState>
)
