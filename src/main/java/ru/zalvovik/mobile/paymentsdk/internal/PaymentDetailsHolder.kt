/*
 * Renders payment-details state onto a view binding and turns user input into PaymentDetailsStore
 * intents. The init block wires every listener once, and each listener only dispatches one intent.
 * bindView is then called with each new State and pushes it to the views, so data flows one way:
 * views send intents, and state comes back through bindView. showAmount, from AmountView, forwards
 * a confirmed account removal as an intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.InputFilter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.zalvovik.mobile.paymentsdk.R

/**
 * Present "Payment details" screen.
 */
internal class PaymentDetailsHolder(binding: () -> PaymentDetailsBinding) :
    BaseMviView2<PaymentDetailsBinding, PaymentDetailsStore.State, PaymentDetailsStore.Intent>(binding),
    AmountView {

    /**
     * Created once and attached to bankAccountsList in init. Both callbacks forward the clicked
     * item inside an intent.
     */
    val adapter: AsyncListDifferDelegationAdapter<WithdrawItem> = AdapterFactory.createAdapter(
        onPocketClick = {
            dispatch(PaymentDetailsStore.Intent.OnPocketItemClicked(it))
        },
        onRemoveAccountClick = {
            dispatch(PaymentDetailsStore.Intent.OnRemoveAccountClick(it))
        }
    )

    init {
        with(binding()) {

            appbarInclude.appbar.setupAnnouncementsToolbar(
                { dispatch(PaymentDetailsStore.Intent.OnScreenLoaded) },
                { dispatch(PaymentDetailsStore.Intent.OnBackClick) })

            paymentInfo.setOnInfoIconClickListener {
                dispatch(PaymentDetailsStore.Intent.OnProcessClick)
            }

            with(bankAccountsList) {
                layoutManager =
                    LinearLayoutManager(this.context).apply {
                        // The layout manager recycles its child views when the RecyclerView is
                        // detached from the window.
                        setRecycleChildrenOnDetach(true)
                    }
                adapter = this@PaymentDetailsHolder.adapter
                // With no item animator, list updates from bindView appear without change
                // animations.
                itemAnimator = null
                isNestedScrollingEnabled = false
            }

            newBankAccountInclude.bik.addTextListener {
                dispatch(PaymentDetailsStore.Intent.OnBikChanged(it))
            }

            newBankAccountInclude.accountNumber.apply {
                addTextListener {
                    dispatch(PaymentDetailsStore.Intent.OnAccountNumberChanged(it))
                }
                // This intent is sent when the field loses focus, not on each keystroke.
                onFocusLost {
                    dispatch(PaymentDetailsStore.Intent.OnNewBankAccountClick)
                }
            }

            newBankAccountInclude.purpose.addTextListener {
                dispatch(PaymentDetailsStore.Intent.OnPurposeChanged(it))
            }

            savePocketInclude.savePocketSwitch.setCheckedListener {
                dispatch(PaymentDetailsStore.Intent.OnSavePocketChecked(it))
            }

            // Both buttons send the same intent. bindView shows only one of them at a time,
            // depending on isProcessButtonPinned.
            mainButtonPinned.button.setOnClickListener {
                dispatch(PaymentDetailsStore.Intent.OnAddPocketClick)
            }
            mainButtonUnpinned.button.setOnClickListener {
                dispatch(PaymentDetailsStore.Intent.OnAddPocketClick)
            }
        }
    }

    override fun bindView(binding: PaymentDetailsBinding, model: PaymentDetailsStore.State) {
        with(binding) {
            // The adapter passes the list to its AsyncListDiffer, which diffs it against the
            // previous list in the background before updating rows.
            adapter.items = model.bankAccounts

            with(appbarInclude.appbar) {
                setNavigationIcon(model.navIcon)
                setTitle(model.title)
                menu.findItem(R.id.menu_item_announcements).isVisible = model.hasAnnouncements
            }

            paymentInfo.render(model.paymentInfo)

            newBankAccountInclude.root.apply {
                // The old visibility is compared before it is reassigned, so the keyboard is
                // hidden only when the block actually appears or disappears, not on every render.
                if (isVisible != model.newBankAccountVisible) {
                    binding.root.hideKeyboard()
                }
                isVisible = model.newBankAccountVisible
            }

            // The save-pocket switch and the details header follow the same flag as the
            // new-account block.
            savePocketInclude.root.isGone = !model.newBankAccountVisible

            bankAccountDetailsHeader.isGone = !model.newBankAccountVisible

            with(newBankAccountInclude) {
                bik.setTextIfChanged(model.accountDetails.bik)
                bikLayout.showError(model.accountDetails.bikError)
                // When the account number is hidden, the field is emptied so no earlier input
                // stays in it.
                if (model.accountDetails.isAccountNumberVisible) {
                    accountNumber.setTextIfChanged(model.accountDetails.accountNumber)
                } else {
                    accountNumber.setTextIfChanged("")
                }

                accountNumberLayout.apply {
                    isVisible = model.accountDetails.isAccountNumberVisible
                    showErrorRes(model.accountDetails.accountNumberError)
                }
                // These visibility values are overwritten below by purposeVisibility, which decides
                // the final state.
                purposeLayout.isVisible = model.accountDetails.isAccountNumberVisible
                purposeHint.isVisible = model.accountDetails.isAccountNumberVisible

                purpose.apply {
                    // The filter list is replaced on each render before the text is set, so state
                    // text longer than the limit is cut. For example, with a limit of 5, "abcdefg"
                    // becomes "abcde". The counter below uses the same limit.
                    filters = arrayOf(
                        InputFilter.LengthFilter(
                            model.accountDetails.purposeMaxLength
                        )
                    )
                    setTextIfChanged(model.accountDetails.purpose)
                }
                purposeLayout.setCounterMaxLength(model.accountDetails.purposeMaxLength)
                purposeLayout.isVisible = model.accountDetails.purposeVisibility
                purposeHint.isVisible = model.accountDetails.purposeVisibility
            }

            savePocketInclude.savePocketSwitch.isChecked = model.savePocketChecked

            with(processingView) {
                // isVisible is assigned first, so the check below reads the new loading flag. The
                // keyboard is hidden on every render while loading.
                isVisible = model.isLoading
                setTitle(model.processingViewTitle)
                if (isVisible) {
                    binding.root.hideKeyboard()
                }
            }

            mainButtonUnpinned.root.isVisible = !model.isProcessButtonPinned
            mainButtonPinned.root.isVisible = model.isProcessButtonPinned

            // Both buttons get the text and enabled state, so whichever one is visible is always
            // up to date.
            listOf(mainButtonPinned, mainButtonUnpinned).forEach {
                it.button.setText(model.processButtonText)
                it.button.isEnabled = model.processButtonEnabled
            }
        }
    }

    override fun showAmount(bankAccount: WithdrawItem.SavedBankAccount) {
        // Despite the method name, this only dispatches OnRemoveAccountConfirmed with the given
        // saved account.
        dispatch(PaymentDetailsStore.Intent.OnRemoveAccountConfirmed(bankAccount))
    }
}
