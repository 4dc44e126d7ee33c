/*
 * Observer that ties form-item subscriptions to an attached flag: true subscribes the widget to
 * the controller's item changes, and false drops those subscriptions.
 */
package com.meldalor.payments.ui.view.child

import androidx.lifecycle.Observer
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget
import io.reactivex.disposables.CompositeDisposable

class DepositFragmentSubscribeToFormChangesClosure internal constructor(
        private val formController: IFormController<DepositFormVO>,
        private val formWidget: IFormWidget
) : Observer<Boolean> {

    /**
     * This composite is shared by every attach; clear disposes the current subscriptions but,
     * unlike dispose, keeps it usable for the next true value.
     */
    private val disposables = CompositeDisposable()

    override fun onChanged(isAttached: Boolean) {
        if (isAttached) {
            formController.subscribeToItemsChanges(formWidget, disposables)
        } else {
            disposables.clear()
        }
    }

}
