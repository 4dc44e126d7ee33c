/*
 * Contract for the bank search screen's view model. It exposes the bank and office text fields
 * with their suggestion lists, the current and default selection, and error and keyboard-hiding
 * events. It also offers commands to pick a bank or an office by id, and gets footer state through
 * IFooterVMDelegate.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.payments.commons.domain.dto.BankSelectionDTO
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView
import com.gojuno.koptional.Optional

internal interface IBankSearchViewModel : IViewModel, IFooterVMDelegate {

    val errorEvent: LiveData<ErrorData>

    val selection: LiveData<Optional<BankSelectionDTO>>

    val defaultSelection: BankSelectionDTO?

    val shouldHideKeyboardEvent: LiveData<Unit>

    val banksSuggestions: LiveData<List<IViewObject>>

    val officesSuggestions: LiveData<List<IViewObject>>

    val bankField: IBackendTextView

    val officeField: IBackendTextView

    fun selectBank(id: Int)

    fun selectOffice(id: Int)

}
