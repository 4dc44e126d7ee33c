package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ru.zalvovik.mobile.paymentsdk.R

internal class SbpRefillViewDelegate(
    binding: () -> SbpRefillBinding
) : BaseMviView<SbpRefillBinding, QiwiWalletState>(binding), ProgressView {

    /**
     * The adapter is built before init runs, so the recycler view set up below always gets this
     * same instance, and bind only swaps its items.
     */
    val adapter = ClickableItemAdapterFactory.createAdapter { item ->
        dispatch(OnItemClicked(item))
    }

    init {
        binding().apply {
            val toolbar = appbarInclude.appbar
            setupAnnouncementsToolbar(
                toolbar = toolbar,
                onBackClicked = { dispatch(OnBackPressed) },
                onAnnouncementsMenuItemClicked = { dispatch(OnSmsCodeRequested) }
            )
            paymentInfoView.setOnInfoIconClickListener { dispatch(OnNextClicked) }

            // Input goes through the phone mask, and each change is sent as an OnQiwiWalletChanged
            // intent.
            walletNumberInput.bindMask(InputMask.PHONE_MASK) {
                dispatch(OnQiwiWalletChanged(it))
            }

            // A distinct listener is used so that setting isChecked in bind does not send
            // OnSaveWalletChecked back when the value is unchanged.
            switchSaveWallet.setDistinctCheckedListener {
                dispatch(OnSaveWalletChecked(it))
            }

            buttons.secondaryButton.setOnClickListener { dispatch(OnMainButtonClicked) }

            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SbpRefillViewDelegate.adapter
            }
        }
    }

    override fun bind(binding: SbpRefillBinding, model: QiwiWalletState) {
        binding.apply {
            val toolbar = appbarInclude.appbar

            toolbar.title = model.title
            toolbar.setNavigationIcon(model.navigationIcon)

            toolbar.menu.findItem(R.id.menu_item_announcements).isVisible =
                model.isAnnouncementsMenuVisible

            paymentInfoView.render(model.infoState)

            adapter.items = model.items

            // Inside this block, this is isWalletBlockVisible, and it sets the visibility of the
            // input, the switch and the info text together.
            with(model.isWalletBlockVisible) {
                walletNumberInput.setPhoneText(model.walletNumber)
                walletNumberLayout.isVisible = this
                walletNumberLayout.showErrorRes(model.walletNumberErrorResId)
                switchSaveWallet.isVisible = this
                switchSaveWallet.isChecked = model.isSaveWalletChecked
                textSaveWalletInfo.isVisible = this
            }

            // A blank hint hides the view, while the text is still assigned.
            hintText.isVisible = model.hintText.isNotBlank()
            hintText.text = model.hintText

            // Visibility is set before the check below, which reads the view's current visibility.
            processingView.isVisible = model.isProcessingVisible
            processingView.setTitle(model.processingTitle)
            // The keyboard is hidden while processing is shown, so it does not cover the
            // processing view.
            if (processingView.isVisible) {
                root.hideKeyboard()
            }

            buttons.secondaryButton.text = model.buttonText
            buttons.secondaryButton.isEnabled = model.isButtonEnabled
        }
    }
}
