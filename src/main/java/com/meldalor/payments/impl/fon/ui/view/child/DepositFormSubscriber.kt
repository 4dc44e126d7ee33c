/*
 * Three-argument callback that passes a form widget, its controller and an attachment LiveData to
 * the fragment's subscribeToFormChanges in the same order, returning nothing.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import androidx.lifecycle.LiveData
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.widget.IFormWidget

internal class DepositFormSubscriber(
    private val fragment: DepositFragment
) : Function3<IFormWidget, IFormController<DepositFormVO>, LiveData<Boolean>, Unit> {
    override fun invoke(p: IFormWidget, p1: IFormController<DepositFormVO>, p2: LiveData<Boolean>) {
        fragment.subscribeToFormChanges(p, p1, p2)
    }
}
