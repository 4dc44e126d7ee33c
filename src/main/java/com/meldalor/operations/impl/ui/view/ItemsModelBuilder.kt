/*
 * Turns the operations list's view objects into Epoxy models on a controller, with one model per
 * recognized item, added in list order. Each branch matches the item's runtime type, gives the
 * model an id, binds the item and attaches callbacks. Those callbacks are built from the fragment,
 * its viewModel or its footerViewDelegate. An item whose type matches no branch falls through the
 * when and adds nothing to the list.
 */
package com.meldalor.operations.impl.ui.view

import com.airbnb.epoxy.EpoxyController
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
import com.meldalor.operations.commons.ui.vo.OperationVO
import com.meldalor.operations.impl.ui.holder.BysonHistoryButtonEpoxyModel_
import com.meldalor.operations.impl.ui.holder.OperationEpoxyModel_

/**
 * Adds an epoxy model for every supported view object of the operations list.
 */
internal class ItemsModelBuilder(
    private val items: List<IViewObject>,
    private val fragment: OperationsFragment
) : (EpoxyController) -> Unit {
    /**
     * The controller is the receiver here, so addTo(this@with) and addTo(epoxyController) add to
     * the same controller. Because the class is itself a function type, an instance can be passed
     * wherever an (EpoxyController) -> Unit is expected.
     */
    override fun invoke(epoxyController: EpoxyController) = with(epoxyController) {
        items.forEach { item ->
            when (item) {
                is OperationVO -> {
                    // The id is built from the coupon's marker, id and saldo id
                    OperationEpoxyModel_()
                        .id("${item.operationCoupon.marker}_${item.operationCoupon.id}_${item.operationCoupon.saldoId}")
                        .viewObject(item).onClickListener(OperationClick(fragment))
                        .addTo(epoxyController)
                }

                is BysonHistoryButtonVO -> {
                    // A constant id keeps this row's identity the same across rebuilds. The id
                    // stays unique only while the list holds at most one such item.
                    BysonHistoryButtonEpoxyModel_()
                        .id("byson_history")
                        .viewObject(item)
                        .onClickListener(ProceedToBysonHistoryClick(fragment.viewModel))
                        .addTo(this@with)
                }

                is ProblemStateVO -> {
                    // This also uses a fixed id, so only one problem state can keep a distinct
                    // identity per build. Retry taps go to a callback bound to the fragment.
                    ProblemStateWidget_()
                        .id("ProblemStateVO")
                        .acceptState(item)
                        .onRetryCallback(RetryClick(fragment))
                        .addTo(this@with)
                }

                is DividerVO -> {
                    // Dividers take the id from their own view object, so two dividers in one list
                    // must carry different ids.
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(this@with)
                }

                is ProgressBarVO -> {
                    // The id comes from timeCreation, so a progress item created at a new time
                    // gets a new id and is treated as a new row rather than an update of the old
                    // one. The bind callback is built on the view model, not on the fragment.
                    ProgressBarEpoxyModel_()
                        .id(item.timeCreation)
                        .onBindProgressBar(DownloadNextClick(fragment.viewModel))
                        .addTo(this@with)
                }

                is SponsorLoadingVO -> {
                    // The sponsor placeholder takes both its id and its displayed state from the
                    // same view object.
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(this@with)
                }

                is FooterVO -> {
                    // Phone and email taps each get their own PhoneOrEmailClick instance, and both
                    // share the fragment's footer delegate with the roll and link callbacks.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(FooterRollClick(fragment.footerViewDelegate))
                        .onPhoneButtonClickListener(PhoneOrEmailClick(fragment.footerViewDelegate))
                        .onEmailButtonClickListener(PhoneOrEmailClick(fragment.footerViewDelegate))
                        .onLinkClickListener(LinkClick(fragment.footerViewDelegate))
                        .addTo(this@with)
                }
            }
        }
    }
}
