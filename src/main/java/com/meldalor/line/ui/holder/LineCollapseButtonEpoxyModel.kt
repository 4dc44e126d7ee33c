package com.meldalor.line.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

/**
 * Collapse button row of the older line screen; written from what its generated model
 * (LineCollapseButtonEpoxyModel_) sets: the view object and the click listener.
 */
abstract class LineCollapseButtonEpoxyModel : EpoxyModelWithHolder<LineCollapseButtonEpoxyModel.Holder>() {

    lateinit var viewObject: LineCollapseButtonVO

    lateinit var onClickListener: (Int) -> Unit

    class Holder : KotlinEpoxyHolder()
}
