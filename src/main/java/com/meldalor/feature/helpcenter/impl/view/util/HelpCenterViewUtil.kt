/*
 * Sets up and drives the help center list. setupRecyclerView prepares the recycler view and
 * returns a LiveData<Int> that it hands to a HelpCenterScrollPositionListener. populateContent
 * takes a LiveData<Int> scrollPosition of that same type and installs a
 * HelpCenterPopulateContentBuilder, which receives the items, callbacks, feature flags and that
 * LiveData. scrollToPosition jumps to an item, and on sticky-header lists it leaves room for the
 * header above the target.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.CustomStickyHeaderLinearLayoutManager
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal object HelpCenterViewUtil {

    /**
     * Creates an empty MutableLiveData, gives it to the scroll listener and returns it as
     * read-only LiveData. It holds no value until something sets it.
     */
    fun setupRecyclerView(recyclerView: EpoxyRecyclerView): LiveData<Int> {
        val item = MutableLiveData<Int>()
        // Declares that the view's own size does not depend on adapter contents, so content
        // changes need not trigger a full relayout of the recycler view.
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(HelpCenterScrollPositionListener(item))
        return item
    }

    fun populateContent(
        recyclerView: EpoxyRecyclerView,
        items: List<IViewObject>,
        textRendererConfig: RTTextRendererConfig,
        articleHorizontalMargin: Int,
        urlClickListener: (String, String) -> Unit,
        showRtContentListener: (List<RTEntity>) -> Unit,
        uiEventCallback: (HelpCenterUiEvent) -> Unit,
        doOnNextBuild: (() -> Unit)?,
        scrollPosition: LiveData<Int>,
        appFeatures: IAppFeatures
    ) {
        // Every model rebuild runs this HelpCenterPopulateContentBuilder, so the items and callbacks stay
        // fixed until populateContent is called again.
        recyclerView.withModels(
            HelpCenterPopulateContentBuilder(
                items,
                doOnNextBuild,
                scrollPosition,
                recyclerView,
                textRendererConfig,
                articleHorizontalMargin,
                urlClickListener,
                showRtContentListener,
                appFeatures,
                uiEventCallback
            )
        )
    }

    /**
     * Places position at the top of the list. On a StickyHeaderEpoxyRecyclerView it also pushes
     * the item down by the height of the header found for that position.
     */
    internal fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        if (recyclerView is StickyHeaderEpoxyRecyclerView) {
            val layoutManager: CustomStickyHeaderLinearLayoutManager? = recyclerView.layoutManager
            val headerIndex: Int? = layoutManager?.findHeaderIndexOrBefore(position)

            if (layoutManager != null && headerIndex != null && headerIndex != RecyclerView.NO_POSITION) {
                var stickyHeader: View? = layoutManager.findViewByPosition(headerIndex)
                // If the header row is not currently laid out, the layout manager's current sticky
                // header view is used instead. If both are null, the offset falls back to 0.
                if (stickyHeader == null) stickyHeader = layoutManager.stickyHeader

                // Offset by the header height so the target item is not covered by the sticky header
                val headerHeight: Int = stickyHeader?.height ?: 0
                // For example, with a 48 px header the target item is laid out 48 px below the
                // list's top edge, just under the header.
                layoutManager.scrollToPositionWithOffset(position, headerHeight, false)
            } else {
                // This branch runs when no header index was found or when the layout manager is
                // null. In the null case the safe call does nothing.
                layoutManager?.scrollToPositionWithOffset(position, 0)
            }
        } else {
            // Every non-sticky list must use a LinearLayoutManager, because this cast throws if
            // the layout manager is null or of another type.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }
}
