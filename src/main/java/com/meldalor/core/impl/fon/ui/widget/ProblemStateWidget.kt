/*
 * Wraps an ErrorWidget inflated from a layout and hands it a problem state plus an optional retry
 * callback. Callers first set the state with acceptState and optionally the callback, then call
 * afterPropsSets to push both to the inner widget at once.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.R

@Deprecated(
    "Deprecated in favor of com.meldalor.core.uikit.widgets.problemstate.ProblemStateWidget",
    ReplaceWith("com.meldalor.core.uikit.widgets.problemstate.ProblemStateWidget")
)
class ProblemStateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val errorWidget: ErrorWidget

    /**
     * lateinit, so afterPropsSets throws UninitializedPropertyAccessException if acceptState has
     * not been called before it.
     */
    private lateinit var viewObject: ProblemStateVO
    private var onRetryCallback: ((ProblemStateVO) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.vh_problem_state, this, true)
        errorWidget = requireViewById(R.id.error_widget)
    }

    fun acceptState(viewObject: ProblemStateVO) {
        this.viewObject = viewObject
    }

    fun setOnRetryCallback(onRetryCallback: ((ProblemStateVO) -> Unit)?) {
        this.onRetryCallback = onRetryCallback
    }

    /**
     * Changes made by the setters take effect only after this call, and each call passes the
     * current state and callback again.
     */
    fun afterPropsSets() {
        errorWidget.acceptState(
            viewObject,
            onRetryCallback
        )
    }
}
