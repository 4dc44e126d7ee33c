/*
 * Renders one selectable smart-filter card in an Epoxy list: the model hands its view object and
 * click callback to the holder, which styles the card by selection, loads the image with Glide and
 * reports clicks by filter id. The holder remembers the last bound view object so the next bind
 * can tell whether the same filter only changed selection, and animates the image in that case.
 * The 4dp rounded clip is installed once when the view is attached to the holder, not on every
 * data bind.
 */
package com.meldalor.top.ui.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.welmedor.windowedimageview.WindowedImageView
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.SizeVO

abstract class TopSmartFilterEpoxyModel : EpoxyModelWithHolder<TopSmartFilterEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TopSmartFilterVO

    @EpoxyAttribute
    lateinit var onSmartFilterClicked: (smartFilterId: Int) -> Unit

    /**
     * Both attributes are lateinit, so they must be set before Epoxy calls bind or the access
     * throws.
     */
    override fun bind(holder: Holder) = holder.bind(viewObject, onSmartFilterClicked)

    class Holder : KotlinEpoxyHolder() {

        private val contentContainer by bind<ViewGroup>(R.id.content_container)
        private val imageIv by bind<WindowedImageView>(R.id.smart_filter_image_iv)
        private val titleTv by bind<TextView>(R.id.smart_filter_title_tv)

        // Last view object shown by this recycled view, null until the first bind; updateCard
        // reads it to decide whether to animate.
        private var currentVo: TopSmartFilterVO? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            contentContainer.outlineProvider = SmartFilterOutlineProvider(SizeVO.Dip(4))
            contentContainer.clipToOutline = true
        }

        fun bind(
            vo: TopSmartFilterVO,
            onSmartFilterClicked: (smartFilterId: Int) -> Unit
        ) {
            // updateCard must run before currentVo is replaced, because it compares against the
            // previously bound object.
            updateCard(vo)
            // The listener is reset on every bind so a recycled view reports the id of the filter
            // it now shows.
            itemView.setOnClickListener { onSmartFilterClicked(vo.id) }

            currentVo = vo
        }

        private fun updateCard(vo: TopSmartFilterVO) {
            // Animate only when the same filter changes its selection state
            val isUpdating = currentVo?.id == vo.id && (currentVo == null ||
                    currentVo!!.isSelected != vo.isSelected)

            // Selected cards use a visible part of 1 and color_100 text, unselected ones 0.1 and
            // color_900 text.
            val imageAlpha = if (vo.isSelected) 1f else 0.1f
            val textColorAttr = if (vo.isSelected) R.attr.color_100 else R.attr.color_900
            val textColor = ColorVO.Attribute(textColorAttr).get(itemView.context)

            // Example: filter 3 bound unselected, then rebound selected, gives matching ids and
            // differing isSelected, so the window animates from its current part to 1 over 100 ms;
            // on the first bind currentVo is null, the id check fails and the value is set
            // directly.
            if (isUpdating) {
                imageIv.createWindowVisiblePartAnimator(imageAlpha).apply {
                    duration = 100
                    interpolator = LinearInterpolator()

                    start()
                }

                titleTv.setTextColor(textColor)
            } else {
                imageIv.setWindowVisiblePart(imageAlpha)
                titleTv.setTextColor(textColor)
            }

            // A null or empty URL clears whatever image the recycled view last loaded.
            if (!vo.imageUrl.isNullOrEmpty()) {
                Glide.with(itemView.context)
                    .load(vo.imageUrl)
                    .into(imageIv)
            } else {
                Glide.with(itemView.context).clear(imageIv)
                imageIv.setImageDrawable(null)
            }

            titleTv.text = vo.title
        }

        private class SmartFilterOutlineProvider(private val size: SizeVO) : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is resolved from the view's context and the width and height are read
                // when the outline is requested, so the rounded rect follows the current view
                // size.
                val radius = size.get(view.context)
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
    }
}
