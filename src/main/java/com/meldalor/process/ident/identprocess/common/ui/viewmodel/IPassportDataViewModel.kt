/*
 * Defines what a passport department screen observes and triggers. It exposes LiveData for
 * suggestions, submit availability, button visibility and a keyboard-hide event, plus code and
 * name text fields. It also offers actions to pick a suggested unit and to save.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.ident.identprocess.common.ui.holder.FmsUnitVO

interface IPassportDataViewModel : IViewModel {


    fun getSuggestions(): LiveData<MutableList<IViewObject>>
    fun isSubmittable(): LiveData<Boolean>
    fun getShouldHideKeyboardEvent(): LiveData<Unit?>

    fun isSubmitButtonVisible(): LiveData<Boolean>

    fun getPassportDptCodeField(): IBackendTextView
    fun getPassportDptNameField(): IBackendTextView

    fun selectFmsUnit(item: FmsUnitVO)

    fun saveAndExit()
}
