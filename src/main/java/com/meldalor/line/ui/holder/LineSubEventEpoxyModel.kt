package com.meldalor.line.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

/**
 * Sub-event row of the older line screen; written from what its builder
 * (LineSubEventEpoxyModelBuilder) sets: the view object and the click listener.
 */
@EpoxyModelClass(layout = R.layout.vh_line_sub_event)
abstract class LineSubEventEpoxyModel : EpoxyModelWithHolder<LineSubEventEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LineSubEventVO

    @EpoxyAttribute
    lateinit var onClickListener: (LineSubEventVO) -> Unit

    class Holder : KotlinEpoxyHolder()
}
