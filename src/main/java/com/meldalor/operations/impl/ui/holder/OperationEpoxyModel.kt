/*
 * Binds one operation row: the owner assigns viewObject and onClickListener, then bind pushes the
 * coupon into the row widget, picks a background by clickability and wires the click.
 */
package com.meldalor.operations.impl.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.operations.commons.ui.vo.OperationVO
import com.meldalor.operations.impl.R

abstract class OperationEpoxyModel(
) : EpoxyModelWithHolder<OperationHolder>() {

    override fun getDefaultLayout() = R.layout.vh_history_h_margin
    lateinit var viewObject: OperationVO
    /**
     * Both lateinit properties must be set before bind runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: (OperationVO) -> Unit

    override fun bind(holder: OperationHolder) {
        holder.widget.acceptState(viewObject.operationCoupon)
        if (viewObject.isClickable()) {
            holder.widget.setBackgroundResource(R.drawable.bg_superexpress_history_item_clickable)
        } else {
            holder.widget.setBackgroundResource(R.drawable.bg_superexpress_history_item)
        }
        // The listener is attached whether or not the item is clickable; only the background
        // differs.
        holder.widget.setOnClickListener { onClickListener(viewObject) }
    }

}
