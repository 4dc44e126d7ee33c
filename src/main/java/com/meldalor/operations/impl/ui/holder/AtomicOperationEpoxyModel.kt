/*
 * Epoxy model for the history layout that passes the view object's operation coupon into the
 * holder's widget and makes it non-clickable.
 */
package com.meldalor.operations.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.operations.commons.ui.vo.AtomicOperationVO
import com.meldalor.operations.impl.R

abstract class AtomicOperationEpoxyModel : EpoxyModelWithHolder<OperationHolder>() {

    @EpoxyAttribute
    lateinit var viewObject: AtomicOperationVO

    override fun getDefaultLayout() = R.layout.vh_history

    override fun bind(holder: OperationHolder) {
        holder.widget.acceptState(viewObject.operationCoupon)
        // This is set on every bind, after the state is applied.
        holder.widget.isClickable = false
    }
}
