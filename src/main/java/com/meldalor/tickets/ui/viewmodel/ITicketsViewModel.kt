/*
 * Contract for a ticket list screen: the rows are view objects in LiveData, and a fetch call takes
 * a loading flag.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ITicketsViewModel : IViewModel {
    fun fetchData(withLoading: Boolean)
    val items: LiveData<List<IViewObject>>
}
