package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SubcategoryFilterVO
import io.reactivex.Observable

/**
 * The choice of the subcategories that an event's quotes show.
 */
interface ISubcategoryFilterViewModel : IViewModel {

    fun saveSettings()

    fun toggleSelection(element: Int)

    val subcategoriesVO: Observable<Resource<List<SubcategoryFilterVO>>>
}
