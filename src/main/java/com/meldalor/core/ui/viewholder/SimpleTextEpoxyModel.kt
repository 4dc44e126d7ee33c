/*
 * Epoxy model for a plain text row. The model holds a SimpleTextVO along with style and margin
 * attributes, and bind hands them all to the holder, which applies them to one TextView. The view
 * object's size and color are set after the style, so they win over the values the style gives.
 */
package com.meldalor.core.ui.viewholder

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.android.R
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class SimpleTextEpoxyModel : EpoxyModelWithHolder<SimpleTextEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: SimpleTextVO

    /**
     * This style resource is used when the caller sets no textStyle.
     */
    @EpoxyAttribute
    @StyleRes
    var textStyle: Int = R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100

    @EpoxyAttribute
    var horizontalMargin: Int = 0

    @EpoxyAttribute
    var verticalMargin: Int = 0

    override fun getDefaultLayout() = R.layout.vh_simple_text

    override fun bind(holder: Holder) {
        holder.bind(viewObject, textStyle, horizontalMargin, verticalMargin)
    }

    class Holder : KotlinEpoxyHolder() {

        val tv by bind<TextView>(R.id.text_tv)

        fun bind(viewObject: SimpleTextVO, @StyleRes textStyle: Int, horizontalMargin: Int, verticalMargin: Int) {
            TextViewCompat.setTextAppearance(tv, textStyle)
            // Margins are in pixels, and one value sets both sides: a horizontal margin of 16
            // gives 16 px at the start and 16 px at the end.
            tv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
                topMargin = verticalMargin
                bottomMargin = verticalMargin
            }
            tv.setText(viewObject.text)
            // Size is in sp, so the default 14f is 14 sp.
            tv.setTextSize(viewObject.textSize)
            tv.setTextColor(viewObject.textColor.get(tv.context))
        }
    }
}
