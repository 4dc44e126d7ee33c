/*
 * Renders an empty-state item in an Epoxy list: bind hands viewObject to the holder, which passes
 * it to the EmptyStateWidget found by R.id.empty_state_widget.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.widget.EmptyStateWidget

abstract class EmptyStateEpoxyModel : EpoxyModelWithHolder<EmptyStateEpoxyModel.Holder>() {

    /**
     * Must be set before bind runs, because reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var viewObject: EmptyStateVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        private val emptyStateWidget by bind<EmptyStateWidget>(R.id.empty_state_widget)

        fun bind(state: EmptyStateVO) {
            emptyStateWidget.acceptState(state)
        }
    }
}
