/*
 * Epoxy model for a bet row. Binding passes the bet's operation coupon to the OperationHolder
 * widget and wires a tap to onClickListener, which receives this bet's view object.
 */
package com.meldalor.operations.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class BetEpoxyModel : EpoxyModelWithHolder<OperationHolder>() {

    @EpoxyAttribute
    lateinit var viewObject: ProfileItemVO.BaseOperationVO.BetVO

    @EpoxyAttribute
    lateinit var onClickListener: ((ProfileItemVO.BaseOperationVO) -> Unit)

    override fun bind(holder: OperationHolder) = holder.run {
        widget.acceptState(viewObject.operationCoupon)
        widget.setOnClickListener { onClickListener(viewObject) }
    }

}
