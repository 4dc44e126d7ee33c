/*
 * Epoxy model for one section entry. bind loads the icon, tints it, and sets the title text and
 * color, all resolved against the item view's context. It also makes the whole row clickable.
 */
package com.meldalor.top.ui.holder

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

abstract class TopSectionEpoxyModel :
    EpoxyModelWithHolder<TopSectionEpoxyModel.Holder>() {

    /**
     * Like viewObject, this must be assigned before bind runs.
     */
    lateinit var onClickListener: (TopSectionVO) -> Unit

    lateinit var viewObject: TopSectionVO

    override fun bind(holder: Holder) {
        viewObject.icon.into(holder.iconImageView)
        ImageViewCompat.setImageTintList(holder.iconImageView, ColorStateList.valueOf(viewObject.iconTint.get(holder.itemView.context)))
        holder.nameTextView.setTextColor(viewObject.titleColor.get(holder.itemView.context))
        holder.nameTextView.text = viewObject.title.get(holder.itemView.context)
        // The listener reads viewObject at click time, so it reports whatever object the model
        // holds then.
        holder.itemView.setOnClickListener {
            onClickListener(viewObject)
        }
    }

    class Holder : KotlinEpoxyHolder() {

        val iconImageView by bind<ImageView>(R.id.icon)

        val nameTextView by bind<TextView>(R.id.name)
    }
}
