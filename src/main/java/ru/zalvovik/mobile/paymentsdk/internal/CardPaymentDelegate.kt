/*
 * Connects a card entry form to an MVI view. Masked fields, the holder field, the save switch and
 * icon clicks turn user input into CardInputEvent dispatches, and bindView pushes each
 * CardInputModel back onto the widgets. All listeners are wired once in init, so the form emits
 * events from construction onward, while rendering runs on every model. On each bind the end icon
 * of the card number field is chosen from the model: a card brand, a bank logo, or a camera icon
 * that starts scanning.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.InputFilter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputLayout
import ru.zalvovik.mobile.paymentsdk.internal.CardInputView.CardInputEvent

internal class CardPaymentDelegate(
    binding: () -> CardFormBinding
) : BaseMviView2<CardFormBinding, CardInputView.CardInputModel, CardInputView.CardInputEvent>(binding), CardInputView {

    init {
        with(binding()) {
            cardNumber.bindMask(
                InputMask.CARD_NUMBER_MASK
            ) {
                dispatch(CardInputEvent.OnCardNumberChanged(it))
            }
            cardExpiryDate.bindMask(
                InputMask.CARD_EXPIRY_DATE_MASK
            ) {
                // The masked expiry text is split into two-character pieces, so "1225" gives month
                // "12" and year "25", "1" gives month "1" with an empty year, and an empty field
                // gives two empty strings.
                val parts = it.chunked(2)
                val month = parts.getOrElse(0) { "" }
                val year = parts.getOrElse(1) { "" }
                dispatch(CardInputEvent.OnCardExpiryDateChanged(month, year))
            }
            cardCvv.bindMask(
                InputMask.CARD_CVV_MASK
            ) {
                dispatch(CardInputEvent.OnCardCvvChanged(it))
            }
            cardHolder.addTextListener {
                dispatch(CardInputEvent.OnCardHolderChanged(it))
            }
            cardCvvLayout.setEndIconOnClickListener(::onCvvHelpClick)

            cardNumber.onFocusLost {
                dispatch(CardInputEvent.OnScanCardRequested)
            }
            cardExpiryDate.onFocusLost {
                dispatch(CardInputEvent.OnConfirmClicked)
            }
            cardCvv.onFocusLost {
                dispatch(CardInputEvent.OnLegalInfoClicked)
            }
            cardHolder.onFocusLost {
                dispatch(CardInputEvent.OnCancelClicked)
            }

            // The filter is appended rather than replacing the list, so filters already on the
            // field keep running, and typed letters reach the text listener already upper-cased.
            cardHolder.filters += InputFilter.AllCaps()

            switchSaveCard.setDistinctCheckedListener {
                dispatch(CardInputEvent.OnSaveCardChecked(it))
            }

            // Custom end icon mode lets bindView put its own drawables and click listeners on the
            // card number field.
            cardNumberLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        }
    }

    private fun onCvvHelpClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dispatch(CardInputEvent.OnBackClicked)
    }

    private fun onScanCardClick(@Suppress("UNUSED_PARAMETER") v: View) {
        dispatch(CardInputEvent.OnPayClicked)
    }

    override fun bindView(binding: CardFormBinding, model: CardInputView.CardInputModel) {
        with(binding) {
            // The switch is written only when it differs from the model, so rendering the current
            // state does not set it again.
            if (switchSaveCard.isChecked != model.remember) {
                switchSaveCard.isChecked = model.remember
            }

            savedContainer.isVisible = model.allowRememberCard

            cardNumber.setDigitsIfChanged(model.cardNumber)

            cardExpiryDateLayout.isGone = !model.cardExpiryVisible
            // Month and year are joined back into one digit string, which reverses the split done
            // in the expiry listener.
            cardExpiryDate.setDigitsIfChanged(model.cardExpiryMonth + model.cardExpiryYear)

            cardCvvLayout.isGone = !model.cardCvvVisible
            cardCvv.setDigitsIfChanged(model.cardCvv)

            cardHolderLayout.isGone = !model.cardHolderVisible
            // When the holder field is hidden it is also emptied, so text typed earlier does not
            // stay behind it.
            if (model.cardHolderVisible) {
                cardHolder.setTextIfChanged(model.cardHolder)
            } else {
                cardHolder.setTextIfChanged("")
            }

            cardNumberLayout.showErrorRes(model.cardNumberError)
            cardExpiryDateLayout.showErrorRes(model.cardExpiryDateError)
            cardCvvLayout.showErrorRes(model.cardCvvError)
            cardHolderLayout.showErrorRes(model.cardHolderError)

            // With no bank code and some digits entered, a brand icon is shown, for example for
            // number "4..." and bankCode "". With no bank code and no digits, the camera is shown.
            // Any non-empty bank code shows the bank icon, even when the number is empty.
            when {
                model.bankCode.isEmpty() && model.cardNumber.isNotEmpty() -> {
                    cardNumberLayout.showBankCardBrandIcon(model.cardNumber)
                }
                model.bankCode.isEmpty() -> {
                    showCameraIcon(cardNumberLayout)
                }
                else -> {
                    cardNumberLayout.showBankIcon(model.bankCode)
                }
            }
        }
    }

    override fun showMessage(cardNumber: String) {
        dispatch(CardInputEvent.OnScanCardResult(cardNumber))
    }

    // Icon keys map to sets of card number prefixes
    private fun TextInputLayout.showBankCardBrandIcon(cardNumber: String) {
        // The first icon in the map's iteration order that has a prefix starting the number wins,
        // and its click listener is cleared. If no prefix matches, the icon and listener already
        // set stay as they were.
        CardBrands.prefixesByIcon.forEach { icon ->
            if (icon.value.any { cardNumber.startsWith(it) }) {
                setEndIconOnClickListener(null)
                setEndIconDrawable(icon.key)
                return
            }
        }
    }

    fun showCameraIcon(layout: TextInputLayout) {
        // Only the camera variant keeps a click listener, which routes to onScanCardClick. The
        // tint is applied only when the layout actually has an end drawable.
        layout.setEndIconOnClickListener(::onScanCardClick)
        layout.setEndIconDrawable(ru.zalvovik.mobile.paymentsdk.R.drawable.cp_ic_photo_camera)
        layout.endIconDrawable?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(layout.context, ru.zalvovik.mobile.paymentsdk.R.color.cp_color_accent)
            )
        }
    }

    private fun TextInputLayout.showBankIcon(bankCode: String) {
        // An unknown bank code changes nothing and leaves the previous icon and listener in place.
        BankIconMap.bankIcons[bankCode]?.let {
            setEndIconOnClickListener(null)
            setEndIconDrawable(it)
        }
    }
}
