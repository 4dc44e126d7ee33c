/*
 * An Epoxy model for a loading row inflated from vh_progress_bar. Its holder has no views to bind,
 * so bind only invokes onBindProgressBar.
 */
package com.meldalor.core.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.impl.fon.R

/**
 * Модель-сателлит для отображения загрузки чего-либо.
 */
@EpoxyModelClass
abstract class ProgressBarEpoxyModel : EpoxyModelWithHolder<ProgressBarEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var onBindProgressBar: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_progress_bar

    override fun bind(holder: Holder) {
        // This runs each time Epoxy binds the row, so the callback can fire more than once for the
        // same model.
        onBindProgressBar()
    }

    class Holder : KotlinEpoxyHolder()
}
