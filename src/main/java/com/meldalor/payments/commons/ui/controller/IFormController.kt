package com.meldalor.payments.commons.ui.controller

import com.meldalor.payments.commons.domain.dto.BankSelectionDTO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import io.reactivex.disposables.CompositeDisposable

/**
 * [IFormController] имплементирует переход:
 * - state формы -> [IFormWidget] - отображение элемента формы
 * - [IFormWidget] -> state формы - изменение state формы по событиям widget'a
 */
interface IFormController<S : Any> {

    /**
     * Fills the widget from the current form state; the state type S is fixed per controller, so
     * each controller knows only its own form.
     */
    fun populate(formWidget: IFormWidget, state: S)

    /**
     * Subscriptions made here must be added to the passed disposables so the caller can dispose
     * them all together.
     */
    fun subscribeToItemsChanges(formWidget: IFormWidget, disposables: CompositeDisposable)

    fun selectBank(formItem: BankSelectionDTO)
}
