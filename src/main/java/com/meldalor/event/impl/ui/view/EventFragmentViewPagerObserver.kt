/*
 * Passes each ViewPager2 page selection to the event fragment's view model as an
 * OnPageSelectedBySwipe event carrying the selected page index.
 */
package com.meldalor.event.impl.ui.view

import androidx.viewpager2.widget.ViewPager2

import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.viewmodel.IEventViewModel

class EventFragmentViewPagerObserver(private val fragment: EventFragment) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * The `as` cast throws ClassCastException if the fragment's viewModel does not implement
     * IEventViewModel.
     */
    override fun onPageSelected(position: Int) {
        (fragment.viewModel as IEventViewModel).handleUiEvent(
            event = EventIncomingUiEvent.OnPageSelectedBySwipe(index = position)
        )
    }
}
