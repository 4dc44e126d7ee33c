/*
 * Epoxy model for one discipline row. Epoxy inflates vh_line_discipline, and the Holder looks up
 * the icon and name views by id. Bind paints those views from the view object and sends row clicks
 * to the listener. Both attributes are lateinit, so they must be set before bind runs.
 */
package com.meldalor.core.sportbook.impl.fon.discipline

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.commons.discipline.ui.vo.LineDisciplineVO
import com.meldalor.core.sportbook.impl.fon.R

@EpoxyModelClass(layout = R.layout.vh_line_discipline)
abstract class LineDisciplineEpoxyModel : EpoxyModelWithHolder<LineDisciplineEpoxyModel.Holder>() {

    @field:EpoxyAttribute
    lateinit var viewObject: LineDisciplineVO

    /**
     * With hash = false, the listener is left out of the model's equality and hash, so a new
     * lambda alone does not make Epoxy rebind the row.
     */
    @field:EpoxyAttribute(hash = false)
    lateinit var onClickListener: (LineDisciplineVO) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_line_discipline

    @CallSuper
    override fun bind(holder: Holder) {
        viewObject.icon.into(holder.iconIv)
        holder.iconIv.setColorFilter(viewObject.iconTint)
        holder.nameTv.setTextColor(viewObject.titleColor)
        holder.nameTv.setText(viewObject.title)

        // The click handler is reset on every bind, so a recycled row reports the view object it
        // currently shows.
        holder.itemView.setOnClickListener {
            onClickListener(viewObject)
        }
    }


    class Holder : KotlinEpoxyHolder() {
        val iconIv: ImageView by bind(R.id.icon)
        val nameTv: TextView by bind(R.id.name)
    }
}
