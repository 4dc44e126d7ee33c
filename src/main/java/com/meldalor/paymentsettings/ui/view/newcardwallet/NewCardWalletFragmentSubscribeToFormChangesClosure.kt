/*
 * Ties form item subscriptions to a screen-attached flag. True makes the controller subscribe the
 * widget's item changes into one CompositeDisposable. False clears it.
 */
package com.meldalor.paymentsettings.ui.view.newcardwallet

import androidx.lifecycle.Observer
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget

import io.reactivex.disposables.CompositeDisposable

class NewCardWalletFragmentSubscribeToFormChangesClosure(
    private val formController: IFormController<DepositFormVO>,
    private val formWidget: IFormWidget
): Observer<Boolean> {

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so a later true can
     * subscribe again.
     */
    private val disposables = CompositeDisposable()

    override fun onChanged(isScreenAttached: Boolean) {
        when(isScreenAttached) {
            true -> formController.subscribeToItemsChanges(formWidget, disposables)
            else -> disposables.clear()
        }
    }
}
