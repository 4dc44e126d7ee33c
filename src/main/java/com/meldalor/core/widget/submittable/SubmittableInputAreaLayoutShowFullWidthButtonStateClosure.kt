package com.meldalor.core.widget.submittable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Waits for the layout's semaphore in the background, then applies the full width button state on the UI thread
internal class SubmittableInputAreaLayoutShowFullWidthButtonStateClosure(
    val layout: SubmittableInputAreaLayout,
    val animateBackgroundChange: Boolean,
    val buttonBackgroundTintList: ColorStateList?,
    val isButtonEnabled: Boolean,
    val shouldAnimate: Boolean,
    val buttonText: String?,
    val buttonIcon: Drawable?,
    val doFinally: () -> Unit
) : (AnkoAsyncContext<SubmittableInputAreaLayout>) -> Unit {

    /**
     * Blocks the background thread until the previous state change releases the semaphore, so
     * transitions run one at a time and in order.
     */
    override fun invoke(context: AnkoAsyncContext<SubmittableInputAreaLayout>) {
        layout.semaphore.acquire()

        // The permit stays held here; the UI-thread step is expected to release it once the button
        // change finishes.
        context.uiThread(SubmittableInputAreaLayoutShowFullWidthButtonStateClosure1x1(this))
    }
}
