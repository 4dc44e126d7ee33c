package com.meldalor.payments.impl.fon.ui.view.child

import androidx.lifecycle.Observer
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.commons.ui.controller.IFormController
import io.reactivex.disposables.CompositeDisposable

/**
 * Keeps the controller subscribed to the form's item changes while the form view is attached to
 * the window: attaching subscribes anew, detaching drops the subscription.
 */
internal class FormChangesObserver<S : Any>(
    private val formController: IFormController<S>,
    private val formWidget: IFormWidget
) : Observer<Boolean> {

    private val disposables = CompositeDisposable()

    override fun onChanged(value: Boolean) {
        disposables.clear()
        if (value) {
            formController.subscribeToItemsChanges(formWidget, disposables)
        }
    }
}
