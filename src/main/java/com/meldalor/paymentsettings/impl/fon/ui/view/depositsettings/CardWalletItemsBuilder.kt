/*
 * Turns a prepared list of view objects into Epoxy models for the card wallet part of the deposit
 * settings screen, one model per recognised item, in list order. Each model gets an id, its view
 * object and click callbacks. The callbacks are small function objects holding the
 * DepositSettingsFragment, or its footerViewDelegate for the footer, so a user action on a row is
 * passed back to that fragment. The builder holds nothing but the list and the fragment, so every
 * call with the same list produces the same set of models.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredEpoxyModel_
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddActionEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddActionVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddBlockedReasonEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletAddBlockedReasonVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletCardEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletEditCardEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletHeaderEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletHeaderVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletNoticeEpoxyModel_
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.CardWalletNoticeVO
import com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet.EditCardVO

/**
 * Function object given to an EpoxyController as its build step; items is only read here and
 * fragment is only handed on to callbacks.
 */
internal class CardWalletItemsBuilder(
    private val items: List<IViewObject>,
    private val fragment: DepositSettingsFragment
) : (EpoxyController) -> Unit {

    /**
     * The controller's models come only from items, so an empty list yields a screen with no rows.
     */
    override fun invoke(controller: EpoxyController) {
        // Models are added in the order of items, and that order is the order on screen. Each
        // chain sets the id, data and listeners first and calls addTo last, because Epoxy treats a
        // model as fixed once it is in the controller. The footer's listeners read
        // fragment.footerViewDelegate at the moment this runs, so each build uses whatever
        // delegate the fragment holds then.
        items.forEach {
            // With no else branch, an item whose type matches none of the branches adds no model
            // and is dropped silently. SponsorLoadingVO, DividerVO, CardWalletNoticeVO,
            // CardWalletHeaderVO and FooterVO take their ids from the item. AuthRequiredVO,
            // ProblemStateVO, CardWalletAddActionVO and CardWalletAddBlockedReasonVO use a
            // constant id, so a second one of the same type in one list would share its id. A card
            // and its edit form differ only by prefix: maskId 42 gives "card 42" and "edit card
            // 42", so both can sit in the list at once.
            when (it) {
                is SponsorLoadingVO -> SponsorLoadingWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .addTo(controller)

                is DividerVO -> DividerWidget_()
                    .id(it.id)
                    .acceptState(it)
                    .addTo(controller)

                is AuthRequiredVO -> AuthRequiredEpoxyModel_()
                    .id("AuthRequiredVO")
                    .viewObject(it)
                    .onAuthCallback(AuthClickAction(fragment))
                    .addTo(controller)

                is ProblemStateVO -> ProblemStateWidget_()
                    .id("ProblemStateVO")
                    .acceptState(it)
                    .onRetryCallback(RetryAction(fragment))
                    .addTo(controller)

                is CardWalletAddActionVO -> CardWalletAddActionEpoxyModel_()
                    .id("CardWalletAddActionVO")
                    .viewObject(it)
                    .onAddActionClickListener(NewCardWalletClickAction(fragment))
                    .onLinkClickListener(ShowScreenByTypeAction(fragment))
                    .onCancelEditing(CancelCardEditingAction5(fragment))
                    .addTo(controller)

                is CardWalletNoticeVO -> CardWalletNoticeEpoxyModel_()
                    .id(it.id)
                    .viewObject(it)
                    .onCancelEditing(CancelCardEditingAction6(fragment))
                    .addTo(controller)

                is CardWalletHeaderVO -> CardWalletHeaderEpoxyModel_()
                    .id(it.id)
                    .viewObject(it)
                    .onCancelEditing(CancelCardEditingAction7(fragment))
                    .addTo(controller)

                is CardVO -> CardWalletCardEpoxyModel_()
                    .id("card ${it.maskId}")
                    .viewObject(it)
                    .onRenameClickListener(RenameClickAction(fragment))
                    .onRemoveClickListener(RemoveClickAction(fragment))
                    .onCancelEditing(CancelCardEditingAction10(fragment))
                    .addTo(controller)

                is EditCardVO -> CardWalletEditCardEpoxyModel_()
                    .id("edit card ${it.maskId}")
                    .viewObject(it)
                    .onSubmitClickListener(EditSubmitAction(fragment))
                    .addTo(controller)

                is CardWalletAddBlockedReasonVO -> CardWalletAddBlockedReasonEpoxyModel_()
                    .id("CardWalletAddBlockedReasonVO")
                    .viewObject(it)
                    .onLinkClickListener(OpenScreenByLinkAction(fragment))
                    .onCancelEditing(CancelCardEditingAction13(fragment))
                    .addTo(controller)

                is FooterVO -> FooterWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .onFooterRollClickListener(FooterRollClickAction(fragment.footerViewDelegate))
                    .onPhoneButtonClickListener(PhoneOrEmailButtonAction15(fragment.footerViewDelegate))
                    .onEmailButtonClickListener(PhoneOrEmailButtonAction16(fragment.footerViewDelegate))
                    .onLinkClickListener(LinkClickAction(fragment.footerViewDelegate))
                    .addTo(controller)
            }
        }
    }
}
