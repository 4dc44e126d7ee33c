/*
 * Epoxy model that shows a single button with the view object's label and forwards its clicks to a
 * no-argument callback. Both the label and the callback are Epoxy attributes, and the holder
 * applies them together on each bind.
 */
package com.meldalor.operations.impl.ui.holder

import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.commons.ui.vo.BysonHistoryButtonVO
import com.meldalor.operations.impl.R

abstract class BysonHistoryButtonEpoxyModel : EpoxyModelWithHolder<BysonHistoryButtonEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: BysonHistoryButtonVO

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    override fun getDefaultLayout() = R.layout.vh_history_redirect_button

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: Button by bind(R.id.redirect_btn)

        /**
         * Each bind replaces the previous click listener, so a recycled button only ever calls the
         * current model's callback.
         */
        fun bind(state: BysonHistoryButtonVO, onClickListener: () -> Unit) {
            widget.setText(state.label)
            // The callback is invoked with no arguments; the button's view is not passed on.
            widget.setOnClickListener { onClickListener.invoke() }
        }
    }
}
