/*
 * Renders a group heading in the bonus list. The model carries a BonusGroupTitleVO, and on each
 * bind the Holder resolves the title against the text view's context.
 */
package com.meldalor.bonuses.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class BonusGroupTitleEpoxyModel : EpoxyModelWithHolder<BonusGroupTitleEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: BonusGroupTitleVO

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        private val titleTv by bind<MaterialTextView>(R.id.title_tv)

        fun bind(viewObject: BonusGroupTitleVO) {
            // Overwrites the text on every bind, so a recycled view never shows a stale title.
            titleTv.text = viewObject.title.get(titleTv.context)
        }
    }
}
