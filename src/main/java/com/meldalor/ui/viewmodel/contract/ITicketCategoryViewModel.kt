/*
 * Contract for ticket categories: loadData takes a nullable subject id, and categories is the
 * stream of ResponseData results.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.ui.viewmodel.impl.TicketCategoryViewModel

import io.reactivex.Observable
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ITicketCategoryViewModel : IViewModel {

    val categories: Observable<TicketCategoryViewModel.ResponseData>
    fun loadData(subjectId: String?)
}
