/*
 * Contract for the main settings screen. It joins the footer and visual settings delegate
 * contracts with the row list, the current locale, submit and reset availability, a profile
 * reload, a hide-bets-profit update and marketing toggle input.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate
import java.util.Locale

/**
 * Settings VM.
 */
interface ISettingsViewModel : IViewModel, IFooterVMDelegate, IVisualSettingsVMDelegate {
    val items: LiveData<List<IViewObject>>
    val currentLocale: LiveData<Locale>
    fun setLocale(locale: Locale)
    val isSubmittable: LiveData<Boolean>
    fun updateHideBetsProfit(hideBetsProfit: Boolean)
    fun reloadProfile()
    /**
     * Declared as MutableLiveData rather than LiveData, so anything holding the view model can
     * also write this value, not only observe it.
     */
    val isResetEnabled: MutableLiveData<Boolean>
    fun acceptMarketingToggleCheckedChange(type: MarketingToggle, isChecked: Boolean)
}
