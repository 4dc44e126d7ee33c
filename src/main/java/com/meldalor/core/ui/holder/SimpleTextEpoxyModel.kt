/*
 * Epoxy model for one text row: bind passes the view object, style and margins to the holder,
 * which applies them all to a single TextView.
 */
package com.meldalor.core.ui.holder

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.util.extensions.setText
import android.view.ViewGroup

@EpoxyModelClass(layout = R.layout.holder_simple_text)
abstract class SimpleTextEpoxyModel : EpoxyModelWithHolder<SimpleTextEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: SimpleTextVO

    @EpoxyAttribute
    var textStyle: Int = R.style.Widget_Meldalor_Text_Regular

    @EpoxyAttribute
    var horizontalMargin: Int = 0

    @EpoxyAttribute
    var verticalMargin: Int = 0

    override fun bind(holder: Holder) {
        holder.bind(viewObject, textStyle, horizontalMargin, verticalMargin)
    }

    class Holder : KotlinEpoxyHolder() {

        val tv: TextView by bind(R.id.text_tv)

        fun bind(viewObject: SimpleTextVO, textStyle: Int, horizontalMargin: Int, verticalMargin: Int) {
            // Applied first because a text appearance also sets size and color; the later textSize
            // and text color calls then override it with the view object's values.
            TextViewCompat.setTextAppearance(tv, textStyle)
            // The cast needs a parent whose layout params carry margins; all four margins are set
            // on every bind, so the default of 0 clears margins left on a recycled view.
            tv.layoutParams = (tv.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    marginStart = horizontalMargin
                    marginEnd = horizontalMargin
                    topMargin = verticalMargin
                    bottomMargin = verticalMargin
                }
            tv.setText(viewObject.text)
            tv.textSize = viewObject.textSize
            tv.setTextColor(viewObject.textColor.get(tv.context))
        }

    }

}
