/*
 * Renders a top-section row. Bind loads the icon into its image view, tints it, sets the title
 * text and color, and makes the whole row clickable. A click hands the section view object to the
 * listener. The holder only exposes the two views for the model to fill.
 */
package com.meldalor.top.impl.fon.ui.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopSectionVO

@EpoxyModelClass
abstract class TopSectionEpoxyModel : EpoxyModelWithHolder<TopSectionEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopSectionVO

    @EpoxyAttribute
    lateinit var onClickListener: (TopSectionVO) -> Unit

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.vh_top_section

    override fun bind(holder: TopSectionEpoxyModel.Holder) {
        viewObject.icon.into(holder.iconIv)
        // The tint is applied after the icon is loaded into the view, and the title color is set
        // alongside the text on each bind, so recycled rows never keep the previous section's
        // colors.
        holder.iconIv.setColorFilter(viewObject.iconTint)
        holder.nameTv.setTextColor(viewObject.titleColor)
        holder.nameTv.setText(viewObject.title)
        holder.itemView.setOnClickListener { onClickListener(viewObject) }
    }

    class Holder : KotlinEpoxyHolder() {
        val iconIv: ImageView by bind(R.id.icon)
        val nameTv: TextView by bind(R.id.name)
    }
}
