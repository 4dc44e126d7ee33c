/*
 * Epoxy row for a single event, hosted in a LineClassicEventWidget. On each bind the model wires
 * the widget's listeners, hands it the clock, and pushes the view object and score-animation
 * callback into it. It then chooses a ripple or a flat background from isClickable. Unbind
 * releases the widget's resources, so every bind sets them up again through init.
 */
package com.meldalor.line.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineClassicEventVO
import com.meldalor.line.impl.fon.ui.widget.LineClassicEventWidget

@EpoxyModelClass
abstract class LineEventEpoxyModel : EpoxyModelWithHolder<LineEventEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LineClassicEventVO

    @EpoxyAttribute
    lateinit var onClickListener: ((eventId: Int) -> Unit)

    @EpoxyAttribute
    lateinit var onSubEventsClickListener: ((tournamentId: Int, eventId: Int, isChecked: Boolean) -> Unit)

    @EpoxyAttribute
    lateinit var onAnimationEndCallback: ScoreChangeOnAnimationEndCallback

    @EpoxyAttribute
    lateinit var clock: IClock

    override fun bind(holder: Holder) = with(holder) {
        // Clickability is checked when the click happens, so a non-clickable event swallows taps
        // instead of reaching onClickListener.
        widget.onWidgetClickListener = {
            if (viewObject.isClickable)
                onClickListener.invoke(viewObject.eventId)
        }

        // Passed through unchanged; the widget decides when to report tournament id, event id and
        // the checked flag.
        widget.onSubEventsClickListener = onSubEventsClickListener

        widget.init(clock)
        widget.acceptState(viewObject, onAnimationEndCallback)

        // Only clickable rows get the ripple drawable; the others get a plain content-coloured
        // background, so they show no touch feedback.
        if (viewObject.isClickable) {
            widget.setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
        } else {
            widget.setBackgroundColorAttr(R.attr.color_bg_content_100)
        }
    }

    /**
     * Counterpart of init and acceptState in bind.
     */
    override fun unbind(holder: Holder) {
        holder.widget.releaseResources()
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<LineClassicEventWidget>(R.id.widget)
    }

    override fun getDefaultLayout(): Int = R.layout.vh_line_event

}
