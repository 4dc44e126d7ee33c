/*
 * Wraps an ErrorWidget inflated from a layout and forwards a stored problem state and retry
 * callback to it. acceptState and setOnRetryCallback only store values, and nothing reaches the
 * ErrorWidget until afterPropsSets passes both, so later changes need another afterPropsSets call.
 */
package com.solrerix.worldcup.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget

internal class WorldCupProblemStateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onRetryCallback: ((ProblemStateVO) -> Unit)? = null

    private val errorWidget: ErrorWidget

    /**
     * Being lateinit, afterPropsSets throws if acceptState has not been called.
     */
    private lateinit var viewObject: ProblemStateVO

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.v_world_cup_problem_state, this, true)

        errorWidget = findViewById(R.id.error_widget)
    }

    fun acceptState(viewObject: ProblemStateVO) {
        this.viewObject = viewObject
    }

    fun setOnRetryCallback(onRetryCallback: ((ProblemStateVO) -> Unit)?) {
        this.onRetryCallback = onRetryCallback
    }

    fun afterPropsSets() {
        errorWidget.acceptState(viewObject, onRetryCallback)
    }
}
