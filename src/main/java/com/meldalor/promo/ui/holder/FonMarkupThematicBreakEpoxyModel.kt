/*
 * Epoxy model for a thematic break entity; `bind` forwards the view object, which must be set
 * first, to the holder.
 */
package com.meldalor.promo.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class FonMarkupThematicBreakEpoxyModel : EpoxyModelWithHolder<FonMarkupThematicBreakEpoxyModel.Holder>() {

    lateinit var viewObject: MarkupEntityVO.ThematicBreak

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        /**
         * Reads nothing from the view object and changes no view.
         */
        fun bind(viewObject: MarkupEntityVO.ThematicBreak) {
        }
    }

}
