package com.meldalor.core.util.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.executeAfterAllAnimationsAreFinished(callback: (view: RecyclerView) -> Unit) = post(
    /**
     * Callback is not triggered when no animations are active.
     * It is checked and called directly in that case
     */
    object : Runnable {
        override fun run() {
            if (isAnimating) {
                // The listener fires once when the current animations end. The runnable then
                // re-posts itself and checks again, because new animations may have started in the
                // meantime.
                itemAnimator!!.isRunning { post(this) }
            } else {
                callback(this@executeAfterAllAnimationsAreFinished)
            }
        }
    }
)
