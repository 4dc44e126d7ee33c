/*
 * Renders the card payment screen model onto a view binding and turns user taps into view events.
 * Construction wires the toolbar, the info icon, both main buttons and the secondary button to
 * dispatch events. Each bindView then pushes the model into the new-card input, the saved-card
 * list and the binding's views. The keyboard is hidden when a card input area changes visibility,
 * when loading starts or when the processing view shows.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.PaymentView.ViewEvent

internal class CardsViewImpl(
    binding: () -> CardsBinding,
    private val newCardView: CardInputView,
    private val savedCardsView: CardListView,
    loggerFactory: LoggerFactory,
) : BaseMviView2<CardsBinding, PaymentView.Model, PaymentView.ViewEvent>(binding), PaymentView {

    private val logger = loggerFactory.createLogger("CardsViewImpl")

    init {
        // Listeners are attached once here rather than in bindView, so they are set once per view
        // and not on every model. The toolbar back action dispatches Load and the announcements
        // action dispatches Retry.
        binding().run {
            appbarInclude.appbar.setupAnnouncementsToolbar(
                onBackClickedAction = { dispatch(ViewEvent.Load) },
                onAnnouncementClickedAction = { dispatch(ViewEvent.Retry) },
            )

            paymentInfoView.setOnInfoIconClickListener { dispatch(ViewEvent.Close) }

            getMainButtons().forEach {
                it.button.setOnClickListener(::onSubmitClick)
            }

            secondaryActionButton.setOnClickListener(::onSecondaryActionClick)
        }
    }

    override fun bindView(binding: CardsBinding, model: PaymentView.Model) {
        newCardView.render(model.newCardData)
        savedCardsView.render(model.allCards)

        val toolbar = binding.appbarInclude.appbar
        toolbar.setNavigationIcon(model.navIcon)
        toolbar.setTitle(model.title)
        toolbar.menu.findItem(R.id.menu_item_announcements).isVisible = model.hasAnnouncements

        binding.paymentInfoView.render(model.paymentInfo)

        // This compares the current visibility with the model before the new values are applied
        // below. As a result, the keyboard is hidden only when a card container actually shows or
        // hides. Moving the check after the assignments would make it always false.
        if (binding.newCardInclude.newCardContainer.isVisible != model.newCardVisible ||
            binding.existedCardCvvInclude.existedCardCvvContainer.isVisible != model.cardCvvVisible
        ) {
            binding.root.hideKeyboard()
        }

        binding.newCardInclude.newCardContainer.isVisible = model.newCardVisible
        binding.existedCardCvvInclude.existedCardCvvContainer.isVisible = model.cardCvvVisible

        // The shared container and its header show when either the new-card form or the saved-card
        // CVV field is visible.
        binding.cardDataContainer.isVisible = model.newCardVisible || model.cardCvvVisible
        binding.cardDataHeader.isVisible = binding.cardDataContainer.isVisible

        if (model.offerAgreementTextVisible) {
            binding.offerAgreement.isVisible = true
            // If building the clickable agreement text throws, the error is logged and the text is
            // hidden instead of failing the render. Tapping the conditions part dispatches
            // Confirm.
            try {
                binding.offerAgreement.setTextWithResourcePlaceholders(
                    template = R.string.cp_offer_agreement_template,
                    clickablePart = R.string.cp_offer_agreement_conditions,
                    placeholders = listOf(model.processButtonText, R.string.cp_offer_agreement_conditions),
                    onClick = { dispatch(ViewEvent.Confirm) }
                )
            } catch (e: Throwable) {
                logger.log(e, OfferTextErrorMessage)
                binding.offerAgreement.isVisible = false
            }
        } else {
            binding.offerAgreement.isVisible = false
        }

        binding.masterpassLogoContainer.isVisible = model.masterpassLogoVisible
        binding.securityInfoContainer.isVisible = model.securityInfoVisible

        binding.blockingView.isVisible = model.loading
        binding.mainButtonPinned.root.isVisible = model.isMainButtonPinned
        binding.mainButtonUnpinned.root.isVisible = !model.isMainButtonPinned

        // The pinned and unpinned button copies get the same text and state, so whichever one
        // isMainButtonPinned shows is up to date.
        binding.getMainButtons().forEach {
            it.button.setText(model.processButtonText)
        }
        // While loading, both buttons are disabled and show their progress bars, whatever
        // processButtonEnabled says.
        if (model.loading) {
            binding.getMainButtons().forEach {
                it.button.isEnabled = false
                it.progressBar.isVisible = true
            }
            binding.root.hideKeyboard()
        } else {
            binding.getMainButtons().forEach {
                it.button.isEnabled = model.processButtonEnabled
                it.progressBar.isGone = true
            }
        }

        if (model.isProcessViewVisible) {
            binding.root.hideKeyboard()
        }
        binding.processingView.isVisible = model.isProcessViewVisible
        binding.processingView.setTitle(model.processViewTitle)
    }

    override fun showMessage(cardNumber: String) {
        newCardView.showMessage(cardNumber)
    }

    override fun showCard(card: CardListItem.Card) {
        savedCardsView.showCard(card)
    }

    fun CardsBinding.getMainButtons() = listOf(mainButtonPinned, mainButtonUnpinned)

    private fun onSubmitClick(v: View) {
        dispatch(ViewEvent.Submit)
    }

    private fun onSecondaryActionClick(v: View) {
        dispatch(ViewEvent.Cancel)
    }
}
