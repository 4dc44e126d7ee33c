/*
 * Renders the bank account payment summary screen as an MVI view: the constructor wires listeners
 * that dispatch intents, and bindView redraws the account list, toolbar, payment info, contact
 * links, loading overlay and bottom button from each PaymentState.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.BankAccountInfoStore.Intent as Intent2
import ru.zalvovik.mobile.paymentsdk.internal.BankAccountInfoStore.PaymentState

internal class PaymentSummaryView2(private val binding: CpFragmentBankAccountInfoBinding) :
    BaseMviView2<CpFragmentBankAccountInfoBinding, PaymentState, Intent2>({ binding }), BaseView {

    // Initialized before the init block, which attaches it to the RecyclerView.
    private val adapter: AsyncListDifferDelegationAdapter<Any> = createAdapter()

    init {
        binding.appbarInclude.appbar.setBackNavigation { dispatch(Intent2.PayClicked) }

        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            // Child views go back to the shared pool when the RecyclerView detaches.
            recycleChildrenOnDetach = true
        }

        binding.paymentInfoView.setOnInfoIconClickListener { dispatch(Intent2.BackClicked) }
        binding.bottomButtons.secondaryButton.setOnClickListener(::onBottomButtonClick)
    }

    private fun onBottomButtonClick(view: View) {
        dispatch(Intent2.ConfirmClicked)
    }

    override fun bindView(view: CpFragmentBankAccountInfoBinding, model: PaymentState) {
        val state = model

        adapter.setItems(state.items)

        val toolbar = binding.appbarInclude.appbar
        toolbar.setNavigationIcon(state.titleIcon)
        toolbar.setTitle(state.titleClose)

        binding.paymentInfoView.render(state.paymentInfo)

        // True for every withdrawal method other than a saved bank account withdrawal.
        val showComeBackAndEdit =
            state.bankAccountWithdrawal !is WithdrawalMethod.SavedBankAccountWithdrawal
        if (showComeBackAndEdit) {
            binding.comeBackAndEditMessage1.isVisible = true
            binding.comeBackAndEditMessage2.isVisible = true
        } else {
            binding.comeBackAndEditMessage1.isGone = true
            binding.comeBackAndEditMessage2.isGone = true
        }

        // An empty phone hides both contact views; otherwise the phone must occur in the formatted
        // cp_contact_us text or setTextWithClickablePart throws.
        if (state.supportPhone.isEmpty()) {
            binding.contactUs.isGone = true
            binding.contactUsPrelude.isGone = true
        } else {
            binding.contactUsPrelude.isVisible = true
            binding.contactUs.isVisible = true
            binding.contactUs.setTextWithClickablePart(
                R.string.cp_contact_us,
                state.supportPhone,
                arrayOf(state.supportPhone)
            ) { dispatch(Intent2.ContactUsClicked) }
            // Runs after the phone link is set because it searches the text just produced; the
            // cp_text_us string must appear in it too, or this throws.
            binding.contactUs.setClickablePartFromResource(R.string.cp_text_us) { dispatch(Intent2.TextUsClicked) }
        }

        binding.processingView.isVisible = state.loading
        // The keyboard is hidden only when loading starts, while the overlay shows and the button
        // below is disabled to block repeated confirms.
        if (state.loading) {
            binding.root.hideKeyboard()
        }

        with(binding.bottomButtons) {
            secondaryButton.setText(state.processText)
            secondaryButton.isEnabled = state.loading.not()
        }
    }
}
