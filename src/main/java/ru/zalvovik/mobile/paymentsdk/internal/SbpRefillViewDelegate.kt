/*
 * Connects the SbpRefillBinding views to an AnnouncementsStore. User input becomes ExchangeAction
 * dispatches, and each AnnouncementsState is drawn back onto the views. The init block attaches
 * listeners and the adapter once. bindView runs for every new state and only sets view properties,
 * so it never adds listeners again. The adapter must exist before init, because init attaches it
 * to the recycler view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zalvovik.mobile.paymentsdk.R

internal class SbpRefillViewDelegate(
    binding: () -> SbpRefillBinding
) : BaseMviView2<SbpRefillBinding, AnnouncementsStore.AnnouncementsState, AnnouncementsStore.ExchangeAction>(binding), ProgressView {

    /**
     * The adapter is built before init runs, so the recycler view set up below always gets this
     * same instance, and bindView only swaps its items.
     */
    val adapter = ClickableItemAdapterFactory.createAdapter { item ->
        dispatch(AnnouncementsStore.ExchangeAction.OnItemClicked(item))
    }

    /**
     * binding() is called here, at construction, so the binding must already be available when the
     * delegate is created.
     */
    init {
        binding().apply {
            val toolbar = appbarInclude.appbar
            toolbar.setupAnnouncementsToolbar(
                onBackClickedAction = { dispatch(AnnouncementsStore.ExchangeAction.Back) },
                onAnnouncementClickedAction = { dispatch(AnnouncementsStore.ExchangeAction.Init) }
            )
            paymentInfo.setOnInfoIconClickListener { dispatch(AnnouncementsStore.ExchangeAction.Close) }

            // The wallet input is formatted with the phone mask, and each change is sent as
            // OnQiwiWalletChanged.
            walletNumber.bindMask(InputMask.PHONE_MASK) {
                dispatch(AnnouncementsStore.ExchangeAction.OnQiwiWalletChanged(it))
            }

            switchSaveWallet.setDistinctCheckedListener {
                dispatch(AnnouncementsStore.ExchangeAction.OnSaveWalletChecked(it))
            }

            // In this view the secondary button sends Retry.
            mainButtonInclude.secondaryButton.setOnClickListener { dispatch(AnnouncementsStore.ExchangeAction.Retry) }

            recyclerWallets.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SbpRefillViewDelegate.adapter
            }
        }
    }

    /**
     * Sets every part of the screen from the model on each call, so a view left out here keeps its
     * last value.
     */
    override fun bindView(binding: SbpRefillBinding, model: AnnouncementsStore.AnnouncementsState) {
        binding.apply {
            val toolbar = appbarInclude.appbar

            toolbar.setTitle(model.title)
            toolbar.setNavigationIcon(model.navIcon)

            toolbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                model.hasAnnouncements

            paymentInfo.render(model.paymentInfo)

            // Replaces the whole item list each time, with no diffing in this method.
            adapter.items = model.qiwiItems

            // Inside this block, this is isSaveWalletVisible, and it sets the visibility of the
            // input, the switch and the info text together.
            with(model.isSaveWalletVisible) {
                // The phone text and error are set even when the block is hidden, so they are
                // already current when it shows again.
                walletNumber.setPhoneText(model.qiwiWalletNumber)
                walletNumberLayout.isVisible = this
                walletNumberLayout.showErrorRes(model.qiwiWalletNumberError)
                switchSaveWallet.isVisible = this
                switchSaveWallet.isChecked = model.isSaveWalletChecked
                textSaveWalletInfo.isVisible = this
            }

            // A description made only of whitespace hides the text view, but it is still assigned.
            textDescription.isVisible = model.description.isNotBlank()
            textDescription.text = model.description

            // Visibility is set before the check below, so the keyboard is hidden on each render
            // while the processing view shows.
            processingView.isVisible = model.isLoading
            processingView.setTitle(model.processingViewTitle)
            if (processingView.isVisible) {
                root.hideKeyboard()
            }

            mainButtonInclude.secondaryButton.setText(model.mainButtonText)
            mainButtonInclude.secondaryButton.isEnabled = model.isNextButtonEnabled
        }
    }
}
