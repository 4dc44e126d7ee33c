/*
 * Relays a LiveData Boolean to the form controller: true subscribes the widget to item changes and
 * collects those subscriptions in one CompositeDisposable, while false clears them.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.newcardwallet

import androidx.lifecycle.Observer
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import io.reactivex.disposables.CompositeDisposable

class FormChangesObserver internal constructor(
    private val formController: IFormController<DepositFormVO>,
    private val formWidget: IFormWidget
) : Observer<Boolean> {
    
    private val disposables = CompositeDisposable()
    
    override fun onChanged(t: Boolean) {
        if (t) {
            formController.subscribeToItemsChanges(formWidget, disposables)
        } else {
            // clear rather than dispose keeps the container reusable, so a later true can
            // subscribe again.
            disposables.clear()
        }
    }
    
}
