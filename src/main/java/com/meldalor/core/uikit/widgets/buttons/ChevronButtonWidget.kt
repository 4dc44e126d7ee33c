/*
 * Shows a chevron icon in a container. Each view object sets both views' selected state and turns
 * the icon to 180 degrees when selected, 0 otherwise, animated by a Rotate transition. Clicks on
 * the container reach the caller's block.
 */
package com.meldalor.core.uikit.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.meldalor.core.commons.ui.transition.Rotate
import com.meldalor.core.uikit.widgets.databinding.VChevronButtonBinding

class ChevronButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding = VChevronButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setViewObject(viewObject: ChevronButtonVO) {
        binding.container.isSelected = viewObject.isSelected
        binding.iconIv.isSelected = viewObject.isSelected
        // Started before the rotation changes, so the transition records the old angle and
        // animates to the new one.
        TransitionManager.beginDelayedTransition(binding.container, Rotate())
        binding.iconIv.rotation = if (viewObject.isSelected) 180f else 0f
    }

    fun setOnClickListener(block: (() -> Unit)?) {
        binding.container.setOnClickListener {
            block?.invoke()
        }
    }

}
