/*
 * Contract for the promo screen's view model: it exposes the rendered item list, retry and spoiler
 * toggling, and the footer delegate behaviour.
 */
package com.meldalor.feature.promo.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IPromoViewModel : IViewModel, IFooterVMDelegate {

    val items: LiveData<List<IViewObject>>

    fun retry()
    fun toggleSpoiler(spoilerID: Int)
}
