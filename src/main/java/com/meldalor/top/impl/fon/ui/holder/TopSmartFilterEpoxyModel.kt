/*
 * Renders one smart filter chip in an Epoxy list. The model hands its view object and click
 * callback to the holder, which sets the image view's visible part, color filter, title and text
 * color from the selection state. The holder keeps the last bound view object, so a later bind of
 * the same id with a flipped selection animates instead of jumping. On each global layout pass it
 * caps the item's width relative to the display width. The content container is clipped to a
 * rounded rectangle of 4 dip.
 */
package com.meldalor.top.impl.fon.ui.holder

import android.graphics.Outline
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.uikit.widgets.windowedimageview.WindowedImageView
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO

abstract class TopSmartFilterEpoxyModel : EpoxyModelWithHolder<TopSmartFilterEpoxyModel.Holder>() {

    override fun getDefaultLayout() = R.layout.vh_top_smart_filter

    @field:EpoxyAttribute
    lateinit var viewObject: TopSmartFilterVO

    @field:EpoxyAttribute
    lateinit var onSmartFilterClicked: (id: Int) -> Unit

    override fun bind(holder: Holder) = holder.bind(viewObject, onSmartFilterClicked)

    class Holder : KotlinEpoxyHolder() {

        private val contentContainer by bind<ViewGroup>(R.id.content_container)
        private val imageIv by bind<WindowedImageView>(R.id.smart_filter_image_iv)
        private val titleTv by bind<TextView>(R.id.smart_filter_title_tv)

        // Last bound view object. It is null until the first bind, so the first bind never
        // animates.
        private var currentVo: TopSmartFilterVO?

        private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateLayoutParams() }

        init {
            currentVo = null
        }

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            contentContainer.outlineProvider = SmartFilterOutlineProvider(ISizeVO.Dip(4))
            contentContainer.clipToOutline = true
            // The holder's single global layout listener is added once per view here, not on
            // every bind, so only one runs on each layout pass.
            itemView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        fun bind(vo: TopSmartFilterVO, onSmartFilterClicked: (id: Int) -> Unit) {
            updateCard(vo)
            itemView.setOnClickListener { onSmartFilterClicked(vo.id) }
            // Stored only after updateCard, so the comparison inside updateCard sees the previous
            // view object.
            currentVo = vo
        }

        private fun updateLayoutParams() {
            val realSize = Point()
            itemView.context.windowManager.defaultDisplay.getSize(realSize)
            // Example: on a 1080 px wide display maxWidth is 864. An item measured at 500 px keeps
            // WRAP_CONTENT, and one measured at 900 px is fixed to 864. Once fixed, it measures
            // 864, which is not below the limit, so it stays fixed.
            val maxWidth = (realSize.x * 0.8f).toInt()

            val desiredWidth = itemView.measuredWidth
            itemView.layoutParams = itemView.layoutParams.apply {
                this.width = if (desiredWidth < maxWidth) {
                    FrameLayout.LayoutParams.WRAP_CONTENT
                } else {
                    maxWidth
                }
            }
        }

        private fun updateCard(vo: TopSmartFilterVO) {
            // Animate only when the same filter changes its selection state
            val animate = currentVo?.id == vo.id && currentVo?.isSelected != vo.isSelected

            // Selected cards pass 1.0 to the image view and unselected cards pass 0.1. The
            // animated branch reaches the same value over 100 ms with a linear interpolator.
            val windowVisiblePart = if (vo.isSelected) 1.0f else 0.1f

            val textColorVO = IColorVO.Attribute(
                if (vo.isSelected) R.attr.color_white_100 else R.attr.color_grey_900_100
            )

            val textColor = textColorVO.get(itemView.context)
            if (animate) {
                imageIv.createWindowVisiblePartAnimator(windowVisiblePart).apply {
                    duration = 100
                    interpolator = LinearInterpolator()
                    start()
                }
                titleTv.setTextColor(textColor)
            } else {
                imageIv.setWindowVisiblePart(windowVisiblePart)
                titleTv.setTextColor(textColor)
            }

            // Color filter and title are applied on every bind, whichever branch ran above.
            imageIv.setColorFilter(vo.color)
            titleTv.text = vo.title
        }

        // The corner radius is resolved from the ISizeVO against the view's context each time the
        // outline is requested, and the rectangle spans the view's full current size.
        private class SmartFilterOutlineProvider(private val size: ISizeVO) : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    size.get(view.context)
                )
            }
        }
    }
}
