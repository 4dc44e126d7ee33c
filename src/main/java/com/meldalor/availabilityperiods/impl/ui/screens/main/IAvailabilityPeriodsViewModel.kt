/*
 * Contract for the availability-periods screen's view model: a live list of view objects to
 * render, footer delegation, and a callback for changing periods.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IAvailabilityPeriodsViewModel :
    IViewModel,
    IFooterVMDelegate {
    val items: LiveData<List<IViewObject>>

    fun onChangePeriods()
}
