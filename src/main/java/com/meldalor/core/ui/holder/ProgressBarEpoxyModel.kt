/*
 * Epoxy model for the progress bar layout; bind sets nothing and the holder holds no views, so the
 * layout alone decides how it looks.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.holder_progress_bar)
abstract class ProgressBarEpoxyModel : EpoxyModelWithHolder<ProgressBarEpoxyModel.Holder>() {

    override fun bind(holder: Holder) {
    }

    class Holder : KotlinEpoxyHolder()

}
