/*
 * One-shot listener that scrolls the RecyclerView to a stored position after the controller's next
 * model build finishes.
 */
package com.meldalor.payments.impl.fon.ui.widget

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener

internal class FacilitiesOnModelBuildFinishedListener(
    private val recyclerView: RecyclerView,
    private val controller: EpoxyController,
    private val scrollPosition: Int
): OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        // Unregistering first makes the scroll happen only once, on the first finished build after
        // registration.
        controller.removeModelBuildListener(this)
        recyclerView.scrollToPosition(scrollPosition)
    }
}
