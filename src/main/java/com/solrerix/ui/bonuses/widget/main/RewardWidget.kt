/*
 * Renders one reward row from a RewardVO. The background colour attribute depends on isActive, and
 * each of the four texts goes through setTextOrMakeGone. The activate button is either shown with
 * its caption or gone. Taps on the whole row and on the button both report the reward id to the
 * listener set by setOnRewardClickListener.
 */
package com.solrerix.ui.bonuses.widget.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.ui.bonuses.widget.R
import com.solrerix.ui.bonuses.widget.databinding.VRewardBinding
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone

class RewardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VRewardBinding.inflate(LayoutInflater.from(context), this)

    private var onRewardClickListener: ((String) -> Unit?)? = null

    fun setViewObject(viewObject: RewardVO) {
        binding.containerCl.setBackgroundColorAttr(
            if (viewObject.isActive) {
                R.attr.color_bg_content_100
            } else {
                R.attr.color_grey_500_10
            }
        )

        binding.typeTv.setTextOrMakeGone(viewObject.type)
        binding.amountTv.setTextOrMakeGone(viewObject.amount)
        binding.statusTv.setTextOrMakeGone(viewObject.status)
        binding.timeLeftTv.setTextOrMakeGone(viewObject.timer)

        when (val buttonState = viewObject.activateButtonState) {
            is RewardButtonState.Shown -> binding.activateRewardB.isVisible = true.also {
                binding.activateRewardB.setText(buttonState.caption)
            }

            is RewardButtonState.Hidden -> binding.activateRewardB.isGone = true
        }

        // The listener field is read at tap time, so a listener set after setViewObject still
        // receives clicks. Rebinding replaces these handlers with the new id.
        binding.containerCl.setOnClickListener {
            onRewardClickListener?.invoke(viewObject.id)
        }

        binding.activateRewardB.setOnClickListener {
            onRewardClickListener?.invoke(viewObject.id)
        }

    }

    fun setOnRewardClickListener(listener: ((String) -> Unit?)?) {
        onRewardClickListener = listener
    }
}
