/*
 * Contract the search screen uses. Search queries and post opens come in as calls, while items,
 * header state and the open-post payload go out as LiveData. currentSearchText reads the latest
 * query directly, and footer behaviour comes from IFooterVMDelegate.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.helpcenter.commons.ui.viewstates.SearchHeaderState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload

internal interface IHelpCenterSearchViewModel : IViewModel, IFooterVMDelegate {
    fun openPost(id: String)
    fun search(query: String, isSelected: Boolean)
    val openPostPayload: LiveData<BaseScreenPayload>
    val items: LiveData<List<IViewObject>>
    val currentSearchText: String

    val searchHeaderState: LiveData<SearchHeaderState>
}
