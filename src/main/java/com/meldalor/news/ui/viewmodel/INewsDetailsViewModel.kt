/*
 * Contract for the news details screen: an observable item list, a fetch that fills it, and
 * spoiler toggling by id.
 */
package com.meldalor.news.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface INewsDetailsViewModel: IViewModel {
    fun getDetailsItems(): LiveData<List<IViewObject>>
    fun fetchNews()
    fun toggleSpoiler(id: Int)
}
