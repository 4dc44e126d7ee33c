/*
 * Contract for a search screen: search takes a query with a selection flag and openPost takes a
 * post id. Header state, list items and the payload for opening a post arrive as LiveData.
 */
package com.meldalor.helpcenter.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.helpcenter.ui.vo.SearchHeaderState
import com.meldalor.navigation.android.screen.BaseScreenPayload

interface IHelpCenterSearchViewModel : IViewModel {
    val searchHeaderState: LiveData<SearchHeaderState>
    val items: LiveData<List<IViewObject>>
    val openPostPayload: LiveData<BaseScreenPayload>
    val currentSearchText: String
    fun search(query: String, isSelected: Boolean)
    fun openPost(id: String)
}
