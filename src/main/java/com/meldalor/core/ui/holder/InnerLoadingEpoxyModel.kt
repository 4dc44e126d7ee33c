/*
 * Epoxy model for an in-list loading indicator; bind sets nothing, so the FancyProgressBar shows
 * as its layout defines it.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.welmedor.fancyprogressbar.FancyProgressBar
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class InnerLoadingEpoxyModel : EpoxyModelWithHolder<InnerLoadingEpoxyModel.Holder>() {

    override fun bind(holder: Holder) {
        // Empty
    }

    class Holder : KotlinEpoxyHolder() {

        /**
         * Public, unlike the empty-state holder's widget, so code outside the holder can reach the
         * bar.
         */
        val loader by bind<FancyProgressBar>(R.id.progress_bar)
    }
}
