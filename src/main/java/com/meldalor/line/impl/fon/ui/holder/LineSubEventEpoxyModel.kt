/*
 * Epoxy row for one sub-event, drawn by a LineClassicSubEventWidget. Bind pushes the view object
 * into the widget and puts the click handler on the whole row view, not on the widget. This model
 * does no unbind cleanup.
 */
package com.meldalor.line.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineClassicSubEventVO
import com.meldalor.line.impl.fon.ui.widget.LineClassicSubEventWidget

@EpoxyModelClass
abstract class LineSubEventEpoxyModel : EpoxyModelWithHolder<LineSubEventEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LineClassicSubEventVO

    @EpoxyAttribute
    lateinit var onClickListener: ((eventId: Int, subEventId: Int) -> Unit)

    override fun bind(holder: Holder) = with(holder) {
        // Taps on rows whose view object is not clickable are ignored; clickable ones report both
        // the parent event id and the sub-event id.
        itemView.setOnClickListener {
            if (viewObject.isClickable)
                onClickListener.invoke(viewObject.eventID, viewObject.subEventID)
        }

        widget.acceptState(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<LineClassicSubEventWidget>(R.id.widget)
    }

    override fun getDefaultLayout(): Int = R.layout.vh_line_sub_event

}
