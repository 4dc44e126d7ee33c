/*
 * Combines the base view-model contract with the unauthorized-controls, tab-bar and superexpress
 * bet bottom-sheet delegates. Adds the observable list of view objects that the screen renders.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.superexpress.impl.fon.ui.delegate.IBottomSheetSuperexpressBetVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface ISuperexpressViewModel : IViewModel,
        IUnauthorizedControlsVMDelegate,
        ITabbarVMDelegate,
        IBottomSheetSuperexpressBetVMDelegate {
    val items: LiveData<List<IViewObject>>
}
