/*
 * Applies insert, remove and move notifications to the container's children, so that child index i
 * keeps showing items[i]; new chips come from the factory, and the subclass supplies the current
 * items.
 */
package com.meldalor.core.commons.ui.widget.chip.internal

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.transition.TransitionManager
import com.meldalor.core.commons.data.chip.ChipItem

abstract class ChipItemUpdatesCallback<T : Parcelable>(
    private val container: ViewGroup,
    private val chipFactory: IChipFactory<T>
) : ListUpdateCallback {
    /**
     * Changes to existing items are ignored, so changed content is not rebound onto chips already
     * shown.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {}

    override fun onInserted(position: Int, count: Int) {
        // Skips the transition when the container is filled for the first time.
        if (container.childCount > 0) {
            TransitionManager.beginDelayedTransition(container)
        }

        (position until position + count).forEach {
            // items must already hold the new list, because these positions index into it.
            val item = items[it]
            val chip = chipFactory.createFilterItem(item)

            // Adding at the list index keeps child order in step with list order; for example,
            // position 2 and count 2 add children at 2 and then 3.
            container.addView(chip, it)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        container.removeViews(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        TransitionManager.beginDelayedTransition(container)

        // The same view is removed and re-added, so it keeps its checked state and listener.
        val view = container.getChildAt(fromPosition)
        container.removeView(view)
        container.addView(view, toPosition)
    }

    abstract val items: List<ChipItem<T>>
}
