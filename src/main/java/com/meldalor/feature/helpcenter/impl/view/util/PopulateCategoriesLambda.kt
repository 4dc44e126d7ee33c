/*
 * Turns a flat list of help center view objects into Epoxy models on a sticky-header controller.
 * An instance is a function value that receives the controller. On each call it walks `items` in
 * order and picks a widget model from the runtime type of each item. It then sets the model's id
 * and state, wires its clicks to send `HelpCenterUiEvent` values through `uiEventCallback`, and
 * adds the model to the controller. `recyclerView` supplies the dp-to-pixel conversion, the
 * context that resolves dictionary captions, and the scroll target for dictionary headers.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import androidx.lifecycle.LiveData
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.widget.epoxy.stickyheader.StickyHeaderEpoxyController
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.ui.viewholder.SimpleTextEpoxyModel_
import com.meldalor.core.ui.viewholder.SimpleTextVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryCategoryVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterTermCompactVO
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterArticleCompactWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterCategoryWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryCategoryWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryHeaderWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterSearchResultItemModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterTermCompactWidgetModel_

/**
 * Implementing the function type lets this object go anywhere a controller-building lambda is
 * expected. The list and callbacks are fixed at construction, so each invocation builds the same
 * models from the same items.
 */
internal class PopulateCategoriesLambda(
    private val items: List<IViewObject>,
    private val recyclerView: EpoxyRecyclerView,
    private val scrollPosition: LiveData<Int>,
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (StickyHeaderEpoxyController) -> Unit {
    /**
     * The `when` has no else branch, so an item whose type matches none of the cases adds no
     * model.
     */
    override fun invoke(controller: StickyHeaderEpoxyController) {
        // `index` counts positions in `items` and is read only by the dictionary header branch.
        items.forEachIndexed { index, it ->
            when (it) {
                is SimpleTextVO -> {
                    // Both margins are 16 dp, converted to pixels through the recycler view's
                    // density by `dip`.
                    SimpleTextEpoxyModel_()
                        .id(it.id)
                        .viewObject(it)
                        .textStyle(R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
                        .horizontalMargin(recyclerView.dip(16))
                        .verticalMargin(recyclerView.dip(16))
                        .addTo(controller)
                }

                is HelpCenterCategoryVO -> {
                    // The "category_" prefix keeps category ids apart from the other prefixed
                    // models, which matters because Epoxy models in one build need distinct ids.
                    // For example, raw id 7 gives "category_7" here and "article_7" for an
                    // article.
                    HelpCenterCategoryWidgetModel_()
                        .id("category_${it.id}")
                        .acceptState(it)
                        .onCategoryClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.CategoryClicked(id, routeFromRoot)) })
                        .addTo(controller)
                }

                is HelpCenterArticleCompactVO -> {
                    // Clicking an article forwards its id and route as `PostClicked`.
                    HelpCenterArticleCompactWidgetModel_()
                        .id("article_${it.id}")
                        .acceptState(it)
                        .onPostClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, routeFromRoot)) })
                        .addTo(controller)
                }

                is HelpCenterDictionaryHeaderVO -> {
                    // The header gets a scroll callback bound to this recycler view and observes
                    // `scrollPosition`. Its list index is registered as sticky on the controller
                    // inside `apply`, while the model is being built and before it is added.
                    HelpCenterDictionaryHeaderWidgetModel_()
                        .id(it.id)
                        .acceptState(it)
                        .onGoToPositionClickListener(HelpCenterContainerViewUtil.ScrollToPositionCallback(recyclerView))
                        .scrollPosition(scrollPosition)
                        .apply {
                            // dictionary headers stick to the top while scrolling
                            controller.markPositionAsSticky(index)
                        }
                        .addTo(controller)
                }

                is HelpCenterDictionaryCategoryVO -> {
                    // The id comes from the caption text resolved with the recycler view's context
                    // rather than from an id field, so it follows the current locale's string.
                    HelpCenterDictionaryCategoryWidgetModel_()
                        .id("dict_cat_${it.caption.get(recyclerView.context)}")
                        .acceptState(it)
                        .addTo(controller)
                }

                is HelpCenterTermCompactVO -> {
                    // Terms send the same `PostClicked` event as articles, so the receiver cannot
                    // tell them apart by event type.
                    HelpCenterTermCompactWidgetModel_()
                        .id("term_${it.id}")
                        .acceptState(it)
                        .onPostClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, routeFromRoot)) })
                        .addTo(controller)
                }

                is HelpCenterSearchResultItemVO -> {
                    // Search results also map to `PostClicked`, using the "search_item_" prefix
                    // for the id.
                    HelpCenterSearchResultItemModel_()
                        .id("search_item_${it.id}")
                        .acceptState(it)
                        .onPostClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, routeFromRoot)) })
                        .addTo(controller)
                }

                is LoadingVO -> {
                    // The constant id lets Epoxy treat the loading row as the same item across
                    // rebuilds.
                    LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .viewObject(it)
                        .addTo(controller)
                }

                is ProblemStateVO -> {
                    // Retry always sends `Reload`, whatever the problem state's content.
                    ProblemStateWidget_()
                        .id("problem")
                        .acceptState(it)
                        .onRetryCallback({ uiEventCallback(HelpCenterUiEvent.Reload) })
                        .addTo(controller)
                }

                is DividerVO -> {
                    // Dividers take their id straight from the view object.
                    DividerWidget_()
                        .id(it.id)
                        .acceptState(it)
                        .addTo(controller)
                }

                is FooterVO -> {
                    // The phone and email buttons both send `PhoneOrEmailClicked` with their url
                    // string. Links send `LinkClicked`, and the roll control passes its expanded
                    // flag in `FooterRollClicked`.
                    FooterWidget_()
                        .id(it.id)
                        .viewObject(it)
                        .onFooterRollClickListener({ isExpanded: Boolean -> uiEventCallback(HelpCenterUiEvent.FooterRollClicked(isExpanded)) })
                        .onPhoneButtonClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.PhoneOrEmailClicked(url)) })
                        .onEmailButtonClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.PhoneOrEmailClicked(url)) })
                        .onLinkClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.LinkClicked(url)) })
                        .addTo(controller)
                }
            }
        }
    }
}
