/*
 * Forwards a form widget, its controller and an attached-state LiveData to the fragment's
 * subscribeToFormChanges, so this wiring step can be passed around as a three-argument function.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.WithdrawalFragment
import androidx.lifecycle.LiveData
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget

  class WithdrawalFragmentUpdateFormStateClosure1x1x1(private val fragment: WithdrawalFragment) :
    (IFormWidget, IFormController<WithdrawalFormVO>, LiveData<Boolean>) -> Unit {

    override fun invoke(
        widget: IFormWidget,
        controller: IFormController<WithdrawalFormVO>,
        liveData: LiveData<Boolean>
      ) {

      fragment.subscribeToFormChanges(widget, controller, liveData)
    }
  }
