/*
 * Contract for the markup screen's view model: a live list of view objects to render, spoiler
 * toggling by id, and footer delegation.
 */
package com.meldalor.markup.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IMarkupViewModel : IViewModel, IFooterVMDelegate {
    val items: LiveData<List<IViewObject>>
    fun toggleSpoiler(spoilerID: Int)
}
