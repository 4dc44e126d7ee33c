/*
 * A filter chip view. setViewObject binds an OvalFilterVO to the label, selected state and
 * optional icon, and wires the container click to report that item's filterType. The listener is
 * stored separately, so binding and setting it may happen in either order.
 */
package com.meldalor.core.uikit.widgets.selector

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.databinding.VOvalFilterBinding
import com.google.android.material.shape.ShapeAppearanceModel

class OvalFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0

) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VOvalFilterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read when the click happens, so a listener set after setViewObject still gets clicks; null
     * makes clicks do nothing.
     */
    private var listener: ((Any) -> Unit)? = null
    private var viewObject: OvalFilterVO? = null

    fun setViewObject(viewObject: OvalFilterVO) {
        this.viewObject = viewObject

        updateState(viewObject)

        // Replaces any earlier click listener; it captures this call's viewObject, so a rebind
        // reports the new filterType.
        binding.filterContainer.setOnClickListener {
            listener?.invoke(viewObject.filterType)
        }
    }

    fun setOnFilterClickListener(listener: ((Any) -> Unit)?) {
        this.listener = listener
    }

    private fun updateState(viewObject: OvalFilterVO) {
        binding.nameTv.setText(viewObject.name)

        binding.filterContainer.isSelected = viewObject.isSelected

        if (viewObject.icon != null){
            viewObject.icon.into(binding.iconIv)

            binding.iconIv.apply {
                // Restores visibility that an earlier icon-less binding set to GONE, since the
                // same view may be rebound.
                if (!isVisible) visibility = View.VISIBLE

                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(ShapeAppearanceModel.PILL)
                    .build()

                strokeWidth = dip(1).toFloat()
                strokeColor = ColorStateList.valueOf(context.getColorAttr(R.attr.color_grey_500_40))
                scaleType = ImageView.ScaleType.FIT_XY
            }
            // Only the left padding changes: 4dp beside the icon and 12dp when it is gone, so
            // rebinding with or without an icon switches correctly.
            binding.nameTv.setPadding(dip(4), binding.nameTv.paddingTop, binding.nameTv.paddingRight, binding.nameTv.paddingBottom)
        }else{
            if (!binding.iconIv.isGone) binding.iconIv.visibility = View.GONE
            binding.nameTv.setPadding(dip(12), binding.nameTv.paddingTop, binding.nameTv.paddingRight, binding.nameTv.paddingBottom)
        }
    }

}
