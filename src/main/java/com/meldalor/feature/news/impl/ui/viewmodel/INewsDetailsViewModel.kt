/*
 * Declares the details screen contract: a live list of view objects, a news fetch, spoiler
 * toggling by id, and footer delegate members.
 */
package com.meldalor.feature.news.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

internal interface INewsDetailsViewModel : IViewModel, IFooterVMDelegate {

    val detailsItems: LiveData<List<IViewObject>>

    fun fetchNews()

    fun toggleSpoiler(id: Int)
}
