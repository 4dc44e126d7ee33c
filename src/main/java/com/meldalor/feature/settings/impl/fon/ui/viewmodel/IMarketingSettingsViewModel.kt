/*
 * Contract for the marketing settings screen. It publishes the rows to render as LiveData, takes
 * toggle changes back, and also carries the footer and system push dialog delegate contracts.
 */
package com.meldalor.feature.settings.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate

/**
 * Marketing settings VM.
 */
interface IMarketingSettingsViewModel : IViewModel, IFooterVMDelegate, ISystemPushSettingsDialogVMDelegate {
    /**
     * Items to show.
     */
    val items: LiveData<List<IViewObject>>

    /**
     * Receives which marketing toggle changed and its new checked state.
     */
    fun acceptMarketingToggleCheckedChange(type: MarketingToggle, isChecked: Boolean)
}
