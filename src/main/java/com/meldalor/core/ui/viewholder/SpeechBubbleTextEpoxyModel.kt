/*
 * Renders a speech-bubble list item: Epoxy passes the model's viewObject to its Holder, which
 * finds the bubble widget and text view in the inflated layout and copies tail spacing, tail
 * direction, text and text size onto them.
 */
package com.meldalor.core.ui.viewholder

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.android.R
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.core.uikit.widgets.speechbubble.SpeechBubbleWidget

@EpoxyModelClass
abstract class SpeechBubbleTextEpoxyModel : EpoxyModelWithHolder<SpeechBubbleTextEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: SpeechBubbleTextVO

    override fun getDefaultLayout() = R.layout.vh_speech_bubble_text

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        private val speechBubbleWidget: SpeechBubbleWidget by bind(R.id.speech_bubble_widget)
        private val tv: TextView by bind(R.id.text_tv)

        fun bind(viewObject: SpeechBubbleTextVO) {
            // tailSpacingDp goes through the context's dip extension before it reaches the widget,
            // so the value object keeps the unconverted number.
            speechBubbleWidget.tailSpacing = itemView.context.dip(viewObject.tailSpacingDp)
            speechBubbleWidget.tailDirection = viewObject.tailDirection
            tv.setText(viewObject.text)
            tv.textSize = viewObject.textSize
        }

    }

}
