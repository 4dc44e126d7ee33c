/*
 * Renders AnnouncementContract.State into a PaymentCardsBinding and turns toolbar actions, the
 * info icon, the save-wallet switch, the main button and list taps into AnnouncementContract
 * intents through dispatch. bindView rewrites the toolbar, description, divider, switch, list,
 * progress overlay and button from each state it receives. The list rows come from an
 * AsyncListDifferDelegationAdapter built by SummaryAdapterFactory.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.zalvovik.mobile.paymentsdk.R

internal class PaymentCardsViewHolder(
    binding: () -> PaymentCardsBinding
) : BaseMviView2<PaymentCardsBinding, AnnouncementContract.State, AnnouncementContract.AnnouncementContractIntent>(binding),
    ScreenView {

    /**
     * Clicking a list item only dispatches an intent. Rendering happens through bindView.
     */
    private val adapter: AsyncListDifferDelegationAdapter<YmItem> = SummaryAdapterFactory.createAdapter { item ->
        dispatch(AnnouncementContract.AnnouncementContractIntent.OnItemClicked(item))
    }

    override fun bindView(
        viewBinding: PaymentCardsBinding,
        model: AnnouncementContract.State
    ) {
        with(viewBinding) {
            with(appbarInclude.appbar) {
                setTitle(model.title)
                setNavigationIcon(model.navIcon)
                with(menu) {
                    // The announcements menu item is shown or hidden again on every render from
                    // hasAnnouncements.
                    findItem(R.id.menu_item_announcements).isVisible = model.hasAnnouncements
                }
            }
            paymentInfo.render(model.paymentInfo)
            val context = paymentInfo.resources
            val amountString = model.amount.formatMoney()
            // When the save-wallet block is shown, the fixed refill text is used. Otherwise the
            // commission picks the text: null gives an empty string, a positive commission gives
            // the string with both amounts, and anything else, such as zero, gives the amount
            // alone. For example, amount 1000 with commission 15 uses the with-commission string
            // with both formatted values.
            if (model.isSaveWalletVisible) {
                textDescription.setText(R.string.cp_ym_refill_description)
                textDescription.isVisible = true
            } else {
                val commission = model.commission
                val commissionString = commission?.let { it.formatMoney() }
                val text = when {
                    commission == null -> ""
                    commission.isPositive() -> context.getString(
                        R.string.cp_description_withdraw_with_commission,
                        amountString,
                        commissionString
                    )
                    else -> context.getString(
                        R.string.cp_description_withdraw_without_commission,
                        amountString
                    )
                }
                textDescription.setText(text)
                // Blank text hides the field, so a null commission leaves no empty gap.
                textDescription.isVisible = text.isNotBlank()
            }
            divider.isVisible = model.isSaveWalletVisible
            switchSaveWallet.isChecked = model.isSaveWalletChecked
            // The async differ compares the new list with the old one off the main thread and
            // updates only the rows that changed, so passing the whole list on each render is
            // fine.
            adapter.setItems(model.ymItems)
            processingView.isVisible = model.isLoading
            processingView.setTitle(model.processingViewTitle)
            // This relies on the isVisible set just above: the keyboard is hidden whenever the
            // processing overlay shows.
            if (processingView.isVisible) root.hideKeyboard()
            buttons.secondaryButton.setText(model.mainButtonText)
            buttons.secondaryButton.isEnabled = model.isNextButtonEnabled
        }
    }

    /**
     * Listeners are attached once at construction. bindView only updates state.
     */
    init {
        binding().let {
            with(it.appbarInclude.appbar) {
                setupAnnouncementsToolbar({
                    dispatch(AnnouncementContract.AnnouncementContractIntent.OnBackPressed)
                }) { dispatch(AnnouncementContract.AnnouncementContractIntent.OnRetryClicked) }
            }
            it.paymentInfo.setOnInfoIconClickListener {
                dispatch(AnnouncementContract.AnnouncementContractIntent.OnNextClicked)
            }
            it.switchSaveWallet.setCheckedListener { checked ->
                dispatch(AnnouncementContract.AnnouncementContractIntent.OnSaveWalletChecked(checked))
            }
            it.buttons.secondaryButton.setOnClickListener {
                // The secondary button dispatches OnScreenClosed, which PaymentModule2 handles by
                // starting the payment.
                dispatch(AnnouncementContract.AnnouncementContractIntent.OnScreenClosed)
            }
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property. The field is already set here, because property
            // initializers and init blocks run in declaration order and adapter is declared above
            // this block.
            it.recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@PaymentCardsViewHolder.adapter
            }
        }
    }
}
