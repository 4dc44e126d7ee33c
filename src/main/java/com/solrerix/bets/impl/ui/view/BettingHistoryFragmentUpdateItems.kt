/*
 * Builds the Epoxy models for the betting history list. It acts as a callback that is handed an
 * EpoxyController. Each view object is matched by its runtime type to one widget model. That model
 * gets the item's id and data and is wired to handlers built over the fragment's viewModel or
 * footerViewDelegate. It is then added to the controller in list order. The fragment's properties
 * are read each time invoke runs, not when this object is created.
 */
package com.solrerix.bets.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.solrerix.bets.impl.ui.widget.main.BetHistoryOldWidget_
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.bets.impl.ui.widget.main.BetHistoryWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.vo.ProgressBarVO
import com.meldalor.core.impl.fon.ui.holder.ProgressBarEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.operations.commons.ui.vo.BysonHistoryButtonVO
import com.meldalor.operations.impl.ui.holder.BysonHistoryButtonEpoxyModel_

/**
 * Holds an already-built item list. Implementing the function type lets an instance be passed
 * wherever a model-building callback taking an EpoxyController is expected.
 */
internal class BettingHistoryFragmentUpdateItems(
    private val items: List<IViewObject>,
    private val fragment: BettingHistoryFragment
): (EpoxyController) -> Unit {

    override fun invoke(v: EpoxyController) {
        // The when has no else branch, so an item whose type matches no case adds no model and is
        // dropped silently. The sequence of addTo calls sets the on-screen order.
        items.forEach { item ->
            when (item) {
                is BetHistoryVO.BetHistoryNewVO -> {
                    // The id lets Epoxy match this model with the one from the previous build when
                    // diffing. New-style rows get BetHistoryClickHandlerOne and old-style rows
                    // below get BetHistoryClickHandlerTwo, both over the same view model.
                    BetHistoryWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onBetHistoryClickListener(
                            BetHistoryClickHandlerOne(fragment.viewModel)
                        )
                        .addTo(v)
                }
                is BetHistoryVO.BetHistoryOldVO -> {
                    BetHistoryOldWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onBetHistoryClickListener(
                            BetHistoryClickHandlerTwo(fragment.viewModel)
                        )
                        .addTo(v)
                }
                is BysonHistoryButtonVO -> {
                    BysonHistoryButtonEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .onClickListener(
                            BysonHistoryClickHandler(fragment.viewModel)
                        )
                        .addTo(v)
                }
                is ProblemStateVO -> {
                    // Retry is routed to a handler built over the fragment itself, not over its
                    // view model as with the history rows.
                    ProblemStateWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onRetryCallback(
                            ProblemStateActionHandler(fragment)
                        )
                        .addTo(v)
                }
                is DividerVO -> {
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(v)
                }
                is ProgressBarVO -> {
                    // Typed as Number so the vararg Number id overload is used
                    ProgressBarEpoxyModel_()
                        .id(item.id as Number)
                        .onBindProgressBar(
                            LoadingItemAppearHandler(fragment.viewModel)
                        )
                        .addTo(v)
                }
                is SponsorLoadingVO -> {
                    // The sponsor loading placeholder only displays its view object and has no
                    // handler attached.
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(v)
                }
                is FooterVO -> {
                    // All four footer handlers are built over the fragment's footerViewDelegate,
                    // so roll, phone, email and link taps bypass the view model.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(
                            FooterRollClickHandler(fragment.footerViewDelegate)
                        )
                        .onPhoneButtonClickListener(
                            PhoneOrEmailClickHandlerOne(fragment.footerViewDelegate)
                        )
                        .onEmailButtonClickListener(
                            PhoneOrEmailClickHandlerTwo(fragment.footerViewDelegate)
                        )
                        .onLinkClickListener(
                            LinkClickHandler(fragment.footerViewDelegate)
                        )
                        .addTo(v)
                }
            }
        }
    }
}
