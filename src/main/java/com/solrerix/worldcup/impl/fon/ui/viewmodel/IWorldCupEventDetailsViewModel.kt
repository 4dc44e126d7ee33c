/*
 * Declares what the event details screen view model exposes: LiveData with the list of screen
 * items and the toolbar title, plus the footer delegate's members.
 */
package com.solrerix.worldcup.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IWorldCupEventDetailsViewModel : IViewModel, IFooterVMDelegate {

    /**
     * Список элементов экрана.
     */
    val state: LiveData<List<IViewObject>>

    /**
     * Стейт для тулбара.
     */
    val toolbarState: LiveData<IStringVO>
}
