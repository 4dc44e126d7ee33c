/*
 * Epoxy model for a read-only atomic operation row: binding feeds the operation coupon to the
 * OperationHolder widget and turns off its clickable state.
 */
package com.meldalor.operations.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AtomicOperationEpoxyModel : EpoxyModelWithHolder<OperationHolder>() {

    @EpoxyAttribute
    lateinit var viewObject: ProfileItemVO.AtomicOperationVO

    override fun bind(holder: OperationHolder) = holder.run {
        widget.acceptState(viewObject.operationCoupon)
        widget.isClickable = false
    }

}
