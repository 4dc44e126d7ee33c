/*
 * Epoxy-bound view for an empty or problem state. setViewObject fills the title, description and
 * action button from a ProblemStateVO. The button click reports the bound VO to whatever listener
 * onButtonClickListener stored most recently.
 */
package com.meldalor.core.uikit.widgets.problemstate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.uikit.widgets.databinding.VProblemState2Binding

class ProblemStateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VProblemState2Binding.inflate(LayoutInflater.from(context), this)
    private var onButtonClickListener: ((ProblemStateVO) -> Unit)? = null

    @ModelProp
    fun setViewObject(viewObject: ProblemStateVO) {
        binding.titleTv.setTextOrMakeGone(viewObject.title)
        binding.descriptionTv.setTextOrMakeGone(viewObject.description)
        binding.actionB.apply {
            setTextOrMakeGone(viewObject.buttonText)
            // This runs after setTextOrMakeGone, so buttonEnabled decides the button's final
            // visibility.
            if (viewObject.buttonEnabled) {
                // Visibility is assigned only when it actually changes.
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
            // The listener field is read at click time, so a listener set after binding still gets
            // the click. The click passes the VO bound here, tag included.
            setOnClickListener { onButtonClickListener?.invoke(viewObject) }
        }
    }

    /**
     * Passing null clears the stored listener, and clicks then do nothing.
     */
    @CallbackProp
    fun onButtonClickListener(listener: ((ProblemStateVO) -> Unit)? = null) {
        this.onButtonClickListener = listener
    }
}
