/*
 * Epoxy list item that shows one unit's name and reacts to taps on it. The model holds the view
 * object and callback set through its attributes. Its bind passes both to the holder, which looks
 * up the name TextView and wires the click.
 */
package com.meldalor.process.ident.identprocess.common.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class FmsUnitEpoxyModel : EpoxyModelWithHolder<FmsUnitEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: FmsUnitVO
    @EpoxyAttribute
    lateinit var onClickListener: (FmsUnitVO) -> Unit

    override fun bind(holder: Holder) {
        with (holder) {
            bind(viewObject, onClickListener)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        private val fmsUnitNameTv: TextView by bind(R.id.fms_unit_name)

        fun bind(viewObject: FmsUnitVO, onClickListener: (FmsUnitVO) -> Unit) {
            fmsUnitNameTv.text = viewObject.name
            // The listener captures this viewObject, so a reused view always reports the item
            // bound to it most recently.
            fmsUnitNameTv.setOnClickListener { onClickListener(viewObject) }
        }
    }
}
