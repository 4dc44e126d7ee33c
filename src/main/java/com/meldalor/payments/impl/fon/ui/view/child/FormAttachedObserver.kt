/*
 * Drives a form widget's subscription to form item changes from an observed attached flag: true
 * subscribes through the controller into this observer's own disposable container, and false
 * disposes whatever that container has collected
 */
package com.meldalor.payments.impl.fon.ui.view.child

import androidx.lifecycle.Observer

import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO

import io.reactivex.disposables.CompositeDisposable

private class FormAttachedObserver(
    private val formController: IFormController<WithdrawalFormVO>,
    private val formWidget: IFormWidget
) : Observer<Boolean> {

    /**
     * One container per observer; clear rather than dispose keeps it usable, so a later true can
     * subscribe again after a false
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
