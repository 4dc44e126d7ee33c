package com.meldalor.subscription.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Observer
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible

internal class EventSubscriptionFragmentSetupUiClosure2(private val fragment: EventSubscriptionFragment) :
    Observer<Boolean> {

    /**
     * Toggles the button only when its state differs, then re-measures it for listeners of its
     * height.
     */
    override fun onChanged(isAnyFinishedEventExist: Boolean) {
        fragment.removeAllFinishedButton.run {
            if (isAnyFinishedEventExist) {
                if (!isVisible)
                    visibility = View.VISIBLE
            } else {
                if (!isGone)
                    visibility = View.GONE
            }
        }
        fragment.removeAllFinishedButton.apply {
            // Publish the button's full height, bottom margin included, once it is laid out; a GONE
            // button keeps its last laid-out height, so 0 is published for it
            OneShotPreDrawListener.add(this) {
                fragment.removeAllFinishedButtonHeight.value = if (isGone) 0 else height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            }
        }
    }
}
