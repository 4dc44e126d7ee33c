/*
 * Helpers that set up and drive the help-center EpoxyRecyclerView. setupRecyclerView creates a
 * LiveData, hands it to a HelpCenterViewUtilSetupRecyclerViewClosure scroll listener and returns
 * it. populateContent passes its inputs, including a scrollPosition LiveData such as that one, to
 * HelpCenterViewUtilPopulateContentClosure, which builds the models. scrollToPosition moves an
 * item to the top of the list and leaves room for a sticky header when one is present.
 */
package com.meldalor.helpcenter.ui.view.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.StickyHeaderEpoxyRecyclerView
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent

object HelpCenterViewUtil {

    fun setupRecyclerView(recyclerView: EpoxyRecyclerView): LiveData<Int> {
        // Created without an initial value, so observers receive nothing until a value is set.
        val currentVisiblePosition = MutableLiveData<Int>()

        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full relayout on each change.
        recyclerView.setHasFixedSize(true)
        recyclerView.addOnScrollListener(
            HelpCenterViewUtilSetupRecyclerViewClosure(
                currentVisiblePosition
            )
        )

        return currentVisiblePosition
    }

    fun populateContent(
        recyclerView: EpoxyRecyclerView,
        items: List<IViewObject>,
        textRendererConfig: RTTextRendererConfig,
        articleHorizontalMargin: Int,
        urlClickListener: (title: String, url: String) -> Unit,
        showRtContentListener: (items: List<RTEntity>) -> Unit,
        uiEventCallback: (HelpCenterUiEvent) -> Unit,
        doOnNextBuild: (() -> Unit)?,
        scrollPosition: LiveData<Int>,
        appFeatures: AppFeatures
    ) {
        with(recyclerView) {
            // Every argument, plus this view, goes to a single closure that does the model
            // building.
            withModels(
                HelpCenterViewUtilPopulateContentClosure(
                    items,
                    uiEventCallback,
                    this,
                    scrollPosition,
                    textRendererConfig,
                    articleHorizontalMargin,
                    urlClickListener,
                    showRtContentListener,
                    appFeatures,
                    doOnNextBuild
                )
            )
        }
    }

    internal fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        if (recyclerView is StickyHeaderEpoxyRecyclerView) {
            // The double bang needs a layout manager to already be attached, or this throws.
            recyclerView.layoutManager!!.run {
                val firstStickyAtOrBeforePosition = findHeaderIndexOrBefore(position)
                // A value of -1 means no header sits at or before the target, so the item is
                // aligned flush with the top.
                if (firstStickyAtOrBeforePosition == -1) {
                    scrollToPositionWithOffset(position, 0)
                } else {
                    val headerView: View? =
                        findViewByPosition(firstStickyAtOrBeforePosition) ?: stickyHeader
                    val headerViewHeight = headerView?.height ?: 0

                    scrollToPositionWithOffset(position, headerViewHeight, false)
                }
            }
        } else {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                0
            )
        }
    }
}
