/*
 * Builds the help center's list of Epoxy models with sticky-header support and supplies the
 * function objects that list can react with. populateCategories passes the items, recycler view,
 * scroll-position LiveData and UI event callback to PopulateCategoriesLambda inside a sticky-aware
 * model build. Most callback classes hold the shared uiEventCallback and turn their arguments into
 * a HelpCenterUiEvent. ScrollToPositionCallback instead scrolls the recycler view through
 * scrollToPosition, which offsets the target so a sticky header does not cover it.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.CustomStickyHeaderLinearLayoutManager
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyRecyclerView
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.withModelsSupportingSticky
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

object HelpCenterContainerViewUtil {

    /**
     * Rebuilds the recycler view's models from items; the scrollPosition LiveData is forwarded
     * unchanged for the model-building lambda to use.
     */
    fun populateCategories(
        recyclerView: EpoxyRecyclerView,
        items: List<IViewObject>,
        uiEventCallback: (HelpCenterUiEvent) -> Unit,
        scrollPosition: LiveData<Int>
    ) {
        recyclerView.withModelsSupportingSticky {
            // The lambda is built fresh on each model build and then invoked with the build
            // receiver as its only argument.
            PopulateCategoriesLambda(items, recyclerView, scrollPosition, uiEventCallback)(this)
        }
    }


    /**
     * Used only through ScrollToPositionCallback; a plain RecyclerView must have a
     * LinearLayoutManager, or the cast in the else branch throws.
     */
    private fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        if (recyclerView is StickyHeaderEpoxyRecyclerView) {
            // A null layout manager throws here, so the sticky recycler view must already have its
            // layout manager attached.
            val layoutManager: CustomStickyHeaderLinearLayoutManager = recyclerView.layoutManager!!
            (layoutManager.findHeaderIndexOrBefore(position)).let { headerIndex ->
                if (headerIndex == -1) layoutManager.scrollToPositionWithOffset(position, 0)
                else {
                    // The header row's own view exists only while it is laid out. Otherwise the
                    // currently pinned sticky header is measured instead, and with neither the
                    // offset falls back to 0.
                    val headerView: View? =
                        layoutManager.findViewByPosition(headerIndex) ?: layoutManager.stickyHeader

                    // Offset by the header height so the target item is not hidden under the sticky header
                    val topHeaderOffset: Int = headerView?.height ?: 0
                    // Example: with a 48 px header above target 10, item 10 lands 48 px below the
                    // top, just under the header. A headerIndex of -1 means no header at or before
                    // the target, so the item is placed flush at the top instead.
                    layoutManager.scrollToPositionWithOffset(position, topHeaderOffset, false)
                }
            }
        } else {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    // region callbacks
    internal class ReloadCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((ProblemStateVO) -> Unit) {
        /**
         * The ProblemStateVO argument is ignored; every reload request yields the same Reload
         * event.
         */
        override fun invoke(problemStateVo: ProblemStateVO) {
            uiEventCallback(
                HelpCenterUiEvent.Reload
            )
        }
    }

    internal class FooterRollCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((Boolean) -> Unit) {
        /**
         * Passes the footer's expanded state through unchanged, so the receiver sees the new state
         * as reported by the view.
         */
        override fun invoke(isExpanded: Boolean) {
            uiEventCallback(
                HelpCenterUiEvent.FooterRollClicked(isExpanded)
            )
        }
    }

    internal class ScrollToPositionCallback(
        private val recyclerView: EpoxyRecyclerView
    ) : ((Int) -> Unit) {
        /**
         * Runs on whatever thread invokes it; scrolling touches the view, so callers are expected
         * to invoke it on the main thread.
         */
        override fun invoke(position: Int) {
            scrollToPosition(recyclerView, position)
        }
    }

    internal class LinkClickedCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String) -> Unit) {
        override fun invoke(link: String) {
            uiEventCallback(
                HelpCenterUiEvent.LinkClicked(link)
            )
        }
    }

    internal class PostClickedCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String, List<String>) -> Unit) {
        /**
         * The alias list becomes the second PostClicked argument, in the same position that the
         * route-based callbacks below use for routeFromRoot.
         */
        override fun invoke(id: String, alias: List<String>) {
            uiEventCallback(
                HelpCenterUiEvent.PostClicked(id, alias)
            )
        }
    }

    internal class PostClickedFromRootCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String, List<String>) -> Unit) {
        /**
         * Produces exactly the same PostClicked event as PostClickedCallback, so the handler
         * cannot tell which callback fired.
         */
        override fun invoke(id: String, routeFromRoot: List<String>) {
            uiEventCallback(
                HelpCenterUiEvent.PostClicked(id, routeFromRoot)
            )
        }
    }

    internal class PostClickedFromRootAltCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String, List<String>) -> Unit) {
        /**
         * Also emits PostClicked with routeFromRoot, identical in result to the two callbacks
         * above.
         */
        override fun invoke(id: String, routeFromRoot: List<String>) {
            uiEventCallback(
                HelpCenterUiEvent.PostClicked(id, routeFromRoot)
            )
        }
    }

    internal class CategoryClickedCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String, List<String>) -> Unit) {
        /**
         * Carries the category id and its route from the root, so the handler receives the full
         * path with the click.
         */
        override fun invoke(id: String, routeFromRoot: List<String>) {
            uiEventCallback(
                HelpCenterUiEvent.CategoryClicked(id, routeFromRoot)
            )
        }
    }

    internal class PhoneOrEmailClickedCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String) -> Unit) {
        /**
         * The tapped text is sent raw; deciding whether it is a phone number or an email is left
         * to the event handler.
         */
        override fun invoke(text: String) {
            uiEventCallback(
                HelpCenterUiEvent.PhoneOrEmailClicked(text)
            )
        }
    }

    internal class PhoneOrEmailClickedAltCallback(
        private val uiEventCallback: (HelpCenterUiEvent) -> Unit
    ) : ((String) -> Unit) {
        /**
         * Emits the same PhoneOrEmailClicked event as the callback above, with the text unchanged.
         */
        override fun invoke(text: String) {
            uiEventCallback(
                HelpCenterUiEvent.PhoneOrEmailClicked(text)
            )
        }
    }
    // endregion callbacks
}
