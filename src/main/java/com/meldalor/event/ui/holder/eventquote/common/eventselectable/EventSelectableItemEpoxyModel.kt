/*
 * Binds one EventSelectableItemVO to a recycled view: it sets the name text, picks the selected or
 * normal background and forwards clicks with the whole VO to onClickListener. Epoxy generates the
 * concrete subclass from the annotated attributes. The Holder builds its two backgrounds lazily
 * and keeps them, so rebinding the same view swaps between cached drawables instead of creating
 * new ones.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.util.extensions.setText
import com.google.android.material.textview.MaterialTextView

@EpoxyModelClass
abstract class EventSelectableItemEpoxyModel: EpoxyModelWithHolder<EventSelectableItemEpoxyModel.Holder>() {

    /**
     * Both are Epoxy attributes, so they are part of the generated model's equality. Being
     * lateinit, binding before they are set throws.
     */
    @EpoxyAttribute lateinit var viewObject: EventSelectableItemVO
    @EpoxyAttribute lateinit var onClickListener: (EventSelectableItemVO) -> Unit

    override fun bind(holder: Holder) {
        with(holder) {
            name.setText(viewObject.name)
            // Both options are lazy values on the holder, so each one is built at most once per
            // holder.
            itemView.background = if (viewObject.isSelected)  {
                selectedBg
            } else {
                normalBg
            }
            // The listener is replaced on every bind, so a recycled view reports the VO of its
            // current model rather than an earlier one.
            itemView.setOnClickListener {
                onClickListener(viewObject)
            }
        }
    }

    class Holder: KotlinEpoxyHolder() {
        val name by bind<MaterialTextView>(R.id.name)

        /**
         * Created on first access from the bound itemView's context and then kept for the holder's
         * lifetime. Its ripple and shape match the selected style in the double-row widget.
         */
        val selectedBg: Drawable by lazy {
            with(itemView.context) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple)
                            .get(this)
                    ),
                    GradientDrawable().apply {
                        cornerRadius = dip(4).toFloat()
                        setColor(
                            ColorVO.Attribute(R.attr.color_900_a10)
                                .get(this@with)
                        )
                        setStroke(
                            dip(1),
                            ColorVO.Attribute(R.attr.color_500_a40)
                                .get(this@with)
                        )
                    },
                    null
                )
            }
        }

        /**
         * Same as selectedBg except the fill is color_100.
         */
        val normalBg: Drawable by lazy {
            with(itemView.context) {
                RippleDrawable(
                    ColorStateList.valueOf(
                        ColorVO.Attribute(R.attr.color_ripple)
                            .get(this)
                    ),
                    GradientDrawable().apply {
                        cornerRadius = dip(4).toFloat()
                        setColor(
                            ColorVO.Attribute(R.attr.color_100)
                                .get(this@with)
                        )
                        setStroke(
                            dip(1),
                            ColorVO.Attribute(R.attr.color_500_a40)
                                .get(this@with)
                        )
                    },
                    null
                )
            }
        }
    }
}
