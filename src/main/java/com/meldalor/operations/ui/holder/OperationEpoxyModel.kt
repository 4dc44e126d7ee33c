/*
 * Epoxy model that renders one operation item. Both lateinit fields must be set before bind, which
 * pushes the coupon into the widget and sends clicks back with the same view object.
 */
package com.meldalor.operations.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class OperationEpoxyModel : EpoxyModelWithHolder<OperationHolder>() {

    lateinit var onClickListener: (ProfileItemVO.BaseOperationVO) -> Unit
    lateinit var viewObject: ProfileItemVO.BaseOperationVO.OperationVO

    override fun bind(holder: OperationHolder) {
        holder.widget.acceptState(viewObject.operationCoupon)
        holder.widget.setOnClickListener {
            onClickListener(viewObject)
        }
    }
}
