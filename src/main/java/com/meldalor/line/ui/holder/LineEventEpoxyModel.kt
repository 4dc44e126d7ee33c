package com.meldalor.line.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.controller.contract.IClock

/**
 * Main event row of the older line screen; written from what its generated model
 * (LineEventEpoxyModel_) sets: the view object, the clock and the two click listeners.
 */
abstract class LineEventEpoxyModel : EpoxyModelWithHolder<LineEventEpoxyModel.Holder>() {

    lateinit var viewObject: LineEventVO

    lateinit var clock: IClock

    lateinit var onClickListener: (LineEventVO) -> Unit

    lateinit var onSubEventsClickListener: (Int) -> Unit

    class Holder : KotlinEpoxyHolder()
}
