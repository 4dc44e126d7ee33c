/*
 * Ties form item subscriptions to an attached flag observed from LiveData. A true value subscribes
 * the form widget to the controller's item changes and collects those subscriptions in one shared
 * CompositeDisposable, and a false value disposes them.
 */
package com.meldalor.payments.ui.view.child

import androidx.lifecycle.Observer
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget
import io.reactivex.disposables.CompositeDisposable

class WithdrawalFragmentSubscribeToFormChangesClosure(
    private val formController: IFormController<WithdrawalFormVO>,
    private val formWidget: IFormWidget
  ) : Observer<Boolean> {

    private val disposables = CompositeDisposable()

    override fun onChanged(isAttached: Boolean) {
      if (isAttached) {
        formController.subscribeToItemsChanges(formWidget, disposables)
      } else {
        // Calling clear disposes the current subscriptions but keeps the container usable, so a
        // later true value can subscribe again through it.
        disposables.clear()
      }
    }

}
