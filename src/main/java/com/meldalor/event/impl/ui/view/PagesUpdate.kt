/*
 * Called with an Epoxy DiffResult that it never reads, and syncs an EventFragment with one
 * captured EventPagesState. When the state is full content, it reports ContentVisible to the view
 * model. It applies any requested page scroll to the ViewPager2 and attaches the fragment's
 * page-change observer once.
 */
package com.meldalor.event.impl.ui.view

import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.DiffResult
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.model.EventPagesState
import com.meldalor.event.impl.ui.viewmodel.IEventViewModel

class PagesUpdate(private val pages: EventPagesState, private val fragment: EventFragment) : (DiffResult) -> Unit {
    override fun invoke(it: DiffResult) {
        if (pages.isFullContent) {
            fragment.viewModel.handleUiEvent(EventIncomingUiEvent.ContentVisible);
        }
        if (pages.pageScrollRequest != null) {
            // The pager is moved only when it is not already on the requested index, so the
            // smoothScroll setting applies only to a real change.
            if (fragment.viewPager.currentItem != pages.pageScrollRequest.pageIndex) {
                fragment.viewPager.setCurrentItem(pages.pageScrollRequest.pageIndex, pages.pageScrollRequest.smoothScroll);
            }
        }
        // The fragment's flag stops the same observer from being registered again when further
        // full-content diffs arrive.
        if (pages.isFullContent && !fragment.isViewPagerObserverRegistered) {
            fragment.viewPager.registerOnPageChangeCallback(fragment.viewPagerObserver);
            fragment.isViewPagerObserverRegistered = true;
        }
    }
}
