/*
 * Contract for a screen that exposes ticket category state as LiveData, along with a tablet flag
 * and a reload action.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.tickets.ui.vo.TicketCategoryStateVO

interface ITicketCategoryViewModel : IViewModel {
    val ticketCategoryState: LiveData<TicketCategoryStateVO>
    val isTablet: Boolean
    fun reloadData()
}
