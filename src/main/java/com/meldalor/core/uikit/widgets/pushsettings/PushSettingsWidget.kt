/*
 * A FrameLayout that inflates the push-settings layout into itself and, once attached to a window,
 * sets its switch to checked after a one-second delay.
 */
package com.meldalor.core.uikit.widgets.pushsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldalor.core.uikit.widgets.databinding.VPushSettingsWidgetBinding

class PushSettingsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes){

    private val binding = VPushSettingsWidgetBinding.inflate(LayoutInflater.from(context), this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so the switch is checked again one second after each
        // reattachment, overwriting whatever state it held.
        handler.postDelayed({
            binding.switchBtn.isChecked = true
        },1000L)
    }

}
