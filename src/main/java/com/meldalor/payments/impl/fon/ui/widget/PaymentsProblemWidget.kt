/*
 * Shows a problem state as a description and a retry button that hands the current ProblemStateVO
 * back through a callback. Calls have an order: acceptState stores the view object,
 * setOnRetryCallback stores the listener, and afterPropsSets binds them to the views. Calling
 * afterPropsSets before acceptState throws, because viewObject is lateinit.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.payments.impl.fon.R

class PaymentsProblemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by acceptState and read by afterPropsSets and by the click listener; the listener reads
     * it when clicked, so a later acceptState changes what a click passes even without rebinding.
     */
    private lateinit var viewObject: ProblemStateVO
    private val descriptionTv: TextView
    private val actionBtn: Button
    private var onActionCallback: ((ProblemStateVO) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_problem_state, this, true)
        descriptionTv = findViewById<TextView>(R.id.description_tv)
        actionBtn = findViewById<Button>(R.id.action_btn)
    }

    fun acceptState(viewObject: ProblemStateVO) {
        this.viewObject = viewObject
    }

    fun setOnRetryCallback(onActionCallback: ((ProblemStateVO) -> Unit)?) {
        this.onActionCallback = onActionCallback
    }

    fun afterPropsSets() {
        descriptionTv.setTextOrMakeGone(viewObject.description)
        // With no retryButtonText, the button falls back to the action_retry string resource.
        actionBtn.setText(viewObject.retryButtonText ?: IStringVO.Resource(R.string.action_retry))
        when (viewObject.retryButtonEnabled) {
            true -> {
                if (!actionBtn.isVisible) {
                    actionBtn.visibility = VISIBLE
                }
            }
            false -> {
                if (!actionBtn.isGone) {
                    actionBtn.visibility = GONE
                }
            }
        }
        // The callback field is read at click time, so a setOnRetryCallback made after
        // afterPropsSets still takes effect.
        actionBtn.setOnClickListener { onActionCallback?.invoke(viewObject) }
    }
}
