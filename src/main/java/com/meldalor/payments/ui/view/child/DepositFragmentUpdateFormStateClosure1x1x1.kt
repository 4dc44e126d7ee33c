/*
 * Adapts a three-argument function to the fragment's subscribeToFormChanges, passing the widget,
 * the controller and the attachment LiveData through in that order.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.payments.impl.fon.ui.view.child.DepositFragment
import androidx.lifecycle.LiveData
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget

internal class DepositFragmentUpdateFormStateClosure1x1x1(
        private val fragment: DepositFragment
) : Function3<IFormWidget, IFormController<DepositFormVO>, LiveData<Boolean>, Unit> {

    override fun invoke(formWidget: IFormWidget, formController: IFormController<DepositFormVO>,
                        isAttached: LiveData<Boolean>) {
        // The LiveData itself is passed rather than its current value, so the callee gets the
        // stream of attachment states instead of a single snapshot.
        fragment.subscribeToFormChanges(formWidget, formController, isAttached)
    }

}
