/*
 * Passes every motion event dispatched to this layout to a callback, then dispatches it to the
 * children as usual.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onTouchEventListener: (MotionEvent) -> Unit = { }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The listener runs before super, so it sees each event even when a child goes on to
        // consume it.
        onTouchEventListener.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    // Consumes every touch that reaches this layout.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
