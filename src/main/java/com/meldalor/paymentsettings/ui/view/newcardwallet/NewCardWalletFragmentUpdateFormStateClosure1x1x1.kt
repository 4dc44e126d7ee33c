/*
 * Packs the fragment's form-subscription step into a three-argument function value. It receives a
 * widget, its controller and an attached-flag LiveData, and hands all three to the fragment.
 */
package com.meldalor.paymentsettings.ui.view.newcardwallet

import com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet.NewCardWalletFragment
import androidx.lifecycle.LiveData

import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget

internal class NewCardWalletFragmentUpdateFormStateClosure1x1x1(
    private val fragment: NewCardWalletFragment
): Function3<IFormWidget, IFormController<DepositFormVO>, LiveData<Boolean>, Unit> {

    override fun invoke(
        controlWidget: IFormWidget,
        formController: IFormController<DepositFormVO>,
        isScreenAttached: LiveData<Boolean>
    ) {
        // The arguments pass through unchanged and in the same order. The Unit return means
        // callers get nothing back from this step.
        fragment.subscribeToFormChanges(controlWidget, formController, isScreenAttached)
    }
}
