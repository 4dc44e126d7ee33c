/*
 * Builds the subcategory filter list for one discipline from the given subcategories.
 * subcategoriesVO returns a new Observable on each read, and fromCallable defers the work until
 * subscription. At that point duplicates are removed by id and the result is wrapped as an ACTIVE
 * Success.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.SubcategoryFilterVO
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.ui.viewmodel.contract.ISubcategoryFilterViewModel
import io.reactivex.Observable

class SubcategoryFilterViewModel(
    rx: RxEnvironment,
    private val disciplineId: Int,
    private val subcategories: List<Subcategory>,
    private val settingsController: ISettingsController
) : BaseViewModel(rx), ISubcategoryFilterViewModel {

    override fun saveSettings() {

    }

    override fun toggleSelection(element: Int) {

    }

    override val subcategoriesVO: Observable<Resource<List<SubcategoryFilterVO>>> get(){
        return Observable.fromCallable {
            // distinctBy keeps the first subcategory per id, e.g. ids 3, 5, 3 become 3, 5.
            val filteredItems = subcategories.distinctBy { it.id }
            Resource.Success(wrapIntoVO(filteredItems), Resource.Source.ACTIVE)
        }
    }

    private fun wrapIntoVO(filteredItems: List<Subcategory>): List<SubcategoryFilterVO> {
        val filteredItemList = arrayListOf<SubcategoryFilterVO>()
        return filteredItemList
    }
}
