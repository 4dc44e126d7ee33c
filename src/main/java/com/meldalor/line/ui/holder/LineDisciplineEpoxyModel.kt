package com.meldalor.line.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

/**
 * Discipline of the older line screen's discipline strip; written from what its builder
 * (LineDisciplineEpoxyModelBuilder) sets: the view object and the click listener.
 */
@EpoxyModelClass(layout = R.layout.vh_line_discipline)
abstract class LineDisciplineEpoxyModel : EpoxyModelWithHolder<LineDisciplineEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LineDisciplineVO

    @EpoxyAttribute
    lateinit var onClickListener: (LineDisciplineVO) -> Unit

    class Holder : KotlinEpoxyHolder()
}
