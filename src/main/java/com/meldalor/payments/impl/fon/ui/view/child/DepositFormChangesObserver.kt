/*
 * Observes a boolean attachment flag and ties form item subscriptions to it. True makes the
 * controller subscribe the widget's item changes into a private disposable bag, and false clears
 * that bag.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import androidx.lifecycle.Observer
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import io.reactivex.disposables.CompositeDisposable

class DepositFormChangesObserver(
    private val formController: IFormController<DepositFormVO>,
    private val formWidget: IFormWidget
) : Observer<Boolean> {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onChanged(isAttached: Boolean) {
        if (isAttached) {
            formController.subscribeToItemsChanges(formWidget, disposables)
        } else {
            // Clearing disposes the current subscriptions but keeps the bag usable, so a later
            // true can subscribe again into the same container.
            disposables.clear()
        }
    }
}
