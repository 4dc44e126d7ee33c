/*
 * Turns a list of view objects into Epoxy models for a help-center list, and scrolls that list to
 * a position. populateCategories rebuilds the models in one pass. It picks a widget by each item's
 * runtime type and routes clicks and retries to a single UI event callback. Dictionary headers are
 * marked sticky by their index in the list. Their click handler calls scrollToPosition, which
 * shifts the target down by the sticky header's height so the header does not cover it.
 */
package com.meldalor.helpcenter.ui.view.util

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.StickyHeaderEpoxyRecyclerView
import com.meldalor.core.ui.withModelsSupportingSticky
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.SimpleTextEpoxyModel_
import com.meldalor.core.ui.holder.SimpleTextVO
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleCompactVO
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleCompactWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterCategoryVO
import com.meldalor.helpcenter.ui.widget.HelpCenterCategoryWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryCategoryVO
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryCategoryWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderVO
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterSearchResultItemVO
import com.meldalor.helpcenter.ui.widget.HelpCenterSearchResultItem_
import com.meldalor.helpcenter.ui.widget.HelpCenterTermCompactVO
import com.meldalor.helpcenter.ui.widget.HelpCenterTermCompactWidget_

object HelpCenterContainerViewUtil {

    /**
     * Items of any type not matched below add no model. Sticky marking uses the index in items, so
     * it matches the adapter position only when each earlier item adds exactly one model.
     */
    fun populateCategories(
        recyclerView: EpoxyRecyclerView,
        items: List<IViewObject>,
        uiEventCallback: (HelpCenterUiEvent) -> Unit,
        scrollPosition: LiveData<Int>
    ) {
        // Each addTo(this) adds its model inside this builder block, so models appear in the same
        // order as items.
        recyclerView.withModelsSupportingSticky {
            // Ids get a type prefix so items of different types that share an id stay distinct;
            // for example, category 7 and article 7 become "category_7" and "article_7".
            // Dictionary categories are keyed by their resolved caption text, so two with the same
            // caption share an id. Loading, problem and empty states use fixed ids, so a list
            // holding two of one of them gives two models the same id.
            items.forEachIndexed { viewObjectPosition, viewObject ->
                when (viewObject) {
                    is SimpleTextVO ->
                        SimpleTextEpoxyModel_()
                            .id(viewObject.id)
                            .viewObject(viewObject)
                            .textStyle(R.style.Widget_Meldalor_Text_Medium)
                            .horizontalMargin(recyclerView.dip(16))
                            .verticalMargin(recyclerView.dip(16))
                            .addTo(this)
                    is HelpCenterCategoryVO ->
                        HelpCenterCategoryWidget_()
                            .id("category_${viewObject.id}")
                            .acceptState(viewObject)
                            .onCategoryClickListener { id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.CategoryClicked(id, routeFromRoot)) }
                            .addTo(this)
                    is HelpCenterArticleCompactVO ->
                        HelpCenterArticleCompactWidget_()
                            .id("article_${viewObject.id}")
                            .acceptState(viewObject)
                            .onPostClickListener { id, alias -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, alias)) }
                            .addTo(this)
                    is HelpCenterDictionaryHeaderVO ->
                        HelpCenterDictionaryHeaderWidget_()
                            .id(viewObject.id)
                            .acceptState(viewObject)
                            .onGoToPositionClickListener { scrollToPosition(recyclerView, it) }
                            .scrollPosition(scrollPosition)
                            .onBind { _, view, _ -> view.onBind() }
                            .onUnbind { _, view -> view.onUnbind() }
                            .also { markPositionAsSticky(viewObjectPosition) }
                            .addTo(this)
                    is HelpCenterDictionaryCategoryVO ->
                        HelpCenterDictionaryCategoryWidget_()
                            .id("dict_cat_${viewObject.caption.get(recyclerView.context)}")
                            .acceptState(viewObject)
                            .addTo(this)
                    is HelpCenterTermCompactVO ->
                        HelpCenterTermCompactWidget_()
                            .id("term_${viewObject.id}")
                            .acceptState(viewObject)
                            .onPostClickListener { id, alias -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, alias)) }
                            .addTo(this)
                    is HelpCenterSearchResultItemVO ->
                        HelpCenterSearchResultItem_()
                            .id("search_item_${viewObject.id}")
                            .acceptState(viewObject)
                            .onPostClickListener { id, alias -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, alias)) }
                            .addTo(this)
                    is LoadingVO -> LoadingEpoxyModel_()
                        .id("loading")
                        .addTo(this)
                    is ProblemStateVO -> ProblemStateEpoxyModel_()
                        .id("problem")
                        .viewObject(viewObject)
                        .onRetryCallback { uiEventCallback(HelpCenterUiEvent.Reload) }
                        .addTo(this)
                    is EmptyStateVO -> EmptyStateEpoxyModel_()
                        .id("empty_screen")
                        .viewObject(viewObject)
                        .addTo(this)
                    is DividerVO -> DividerWidget_()
                        .id(viewObject.id)
                        .acceptState(viewObject)
                        .addTo(this)
                }
            }
        }
    }

    // With a sticky header above the target, the target is offset by the header's height so it stays visible
    internal fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Only the sticky list type is asked for header positions. Any other list must carry a
        // LinearLayoutManager, or the cast below throws ClassCastException.
        if (recyclerView is StickyHeaderEpoxyRecyclerView) {
            // The !! throws NullPointerException when no layout manager is attached.
            val linearLayoutManager = recyclerView.layoutManager!!
            val headerIndex = linearLayoutManager.findHeaderIndexOrBefore(position)
            // NO_POSITION means no header was found for the target, so the else branch scrolls
            // with no offset.
            if (headerIndex != RecyclerView.NO_POSITION) {
                // When the header's row is not laid out, findViewByPosition returns null, and the
                // currently pinned sticky view supplies the height instead.
                val headerView = linearLayoutManager.findViewByPosition(headerIndex)
                    ?: linearLayoutManager.stickyHeader
                // The offset equals the header height. For example, a 48-pixel header puts the
                // target 48 pixels below the top, just under the pinned header. If neither view
                // exists, the offset falls back to 0.
                linearLayoutManager.scrollToPositionWithOffset(position, headerView?.height ?: 0, false)
            } else {
                // Without a header the target goes flush to the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(position, 0)
            }
        } else {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }
}
