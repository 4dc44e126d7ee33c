/*
 * Epoxy model for a list row that inflates the styled inner loader layout. Its holder exposes the
 * layout's FancyProgressBar, looked up by the progress_bar id.
 */
package com.meldalor.core.ui.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.android.R
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar

@EpoxyModelClass
abstract class InnerLoadingEpoxyModel : EpoxyModelWithHolder<InnerLoadingEpoxyModel.Holder>() {

    override fun getDefaultLayout() = R.layout.vh_inner_styled_loader

    override fun bind(holder: Holder) {
    }

    class Holder : KotlinEpoxyHolder() {

        val loader by bind<FancyProgressBar>(R.id.progress_bar)
    }
}
