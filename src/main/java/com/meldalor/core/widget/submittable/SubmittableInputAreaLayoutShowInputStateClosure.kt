package com.meldalor.core.widget.submittable

import androidx.annotation.ColorInt
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

// Waits for the layout's semaphore in the background, then collapses the button on the UI thread
internal class SubmittableInputAreaLayoutShowInputStateClosure(
    val layout: SubmittableInputAreaLayout,
    val shouldAnimate: Boolean,
    @ColorInt val inputBackground: Int,
    val doFinally: () -> Unit
) : (AnkoAsyncContext<SubmittableInputAreaLayout>) -> Unit {

    override fun invoke(context: AnkoAsyncContext<SubmittableInputAreaLayout>) {
        // Must run off the UI thread, since blocking here while another transition holds the
        // permit would freeze the UI.
        layout.semaphore.acquire()

        context.uiThread {
            val submittableButton = layout.requireButton()

            if (layout.isFullWidthButton(submittableButton)) {
                // Clear text and icon before the button is collapsed
                submittableButton.text = null
                submittableButton.icon = null
            }

            // The permit is released only inside this completion callback, so the next queued
            // transition waits until the collapse has finished.
            layout.setFullWidthButton(layout.requireButton(), false, shouldAnimate) {
                layout.setBackgroundColor(inputBackground)

                doFinally()

                // Released last, after doFinally, so a following transition cannot start while
                // this one's callback is still running.
                layout.semaphore.release()
            }
        }
    }
}
