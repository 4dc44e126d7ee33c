/*
 * MVI view for the mobile wallet number screen. The init block wires the toolbar, info icon,
 * masked phone input and submit button so that each dispatches a store action. bindView then
 * pushes the fields of each new State into the widgets. Typed input reaches the store as
 * OnMobileWalletChanged, and the state returns the number through setPhoneText. Wiring runs once,
 * through the binding supplier, while bindView receives the binding it has to update.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.zalvovik.mobile.paymentsdk.R

/**
 * View экрана ввода номера мобильного кошелька
 */
internal class WalletViewHolder(viewBinding: () -> WalletBinding) :
    BaseMviView2<WalletBinding, MobileWithdrawalStore.State, MobileWithdrawalStore.Action2>(viewBinding), LoadingView2 {

    init {
        with(viewBinding()) {
            // Тулбар
            appbarInclude.appbar.setupAnnouncementsToolbar(
                onAnnouncementClickedAction = { dispatch(MobileWithdrawalStore.Action2.OnRetryClicked) },
                onBackClickedAction = { dispatch(MobileWithdrawalStore.Action2.OnCloseClicked) },
            )

            // Вью с информацией о платеже
            paymentInfoView.setOnInfoIconClickListener {
                // Tapping the info icon dispatches OnBackClicked, which shows the payment details.
                dispatch(MobileWithdrawalStore.Action2.OnBackClicked)
            }

            // Поле ввода номера мобильного кошелька
            walletNumber.bindMask(InputMask.PHONE_MASK) {
                // Each change reported by the mask binding goes to the store along with the new
                // text.
                dispatch(MobileWithdrawalStore.Action2.OnMobileWalletChanged(it))
            }

            // Кнопка продолжения работы
            buttons.secondaryButton.setOnClickListener { onSubmitClick() }

            // Posting delays the focus and keyboard request until the view's message queue runs,
            // which is after construction has finished.
            walletNumber.post { focusWalletNumber() }
        }
    }

    private fun WalletBinding.focusWalletNumber() {
        walletNumber.requestFocusAndShowKeyboard()
    }

    private fun onSubmitClick() {
        // The submit button dispatches OnNextClicked.
        dispatch(MobileWithdrawalStore.Action2.OnNextClicked)
    }

    override fun bindView(view: WalletBinding, model: MobileWithdrawalStore.State) {
        with(view) {
            // Тулбар
            appbarInclude.appbar.apply {
                setTitle(model.title)
                setNavigationIcon(model.navIcon)
                menu.findItem(R.id.menu_item_announcements).isVisible =
                    model.hasAnnouncements
            }

            // Информация о платеже
            paymentInfoView.render(model.paymentInfo)

            // Строка профиля кошелька
            productRow.icon.setImageResource(R.drawable.cp_ic_default_mobile_operator)
            // The tint goes on after setImageResource because the drawable only exists once the
            // resource is set; it is resolved with the accent color from the row's context.
            DrawableCompat.setTint(
                productRow.icon.drawable,
                ContextCompat.getColor(
                    productRow.root.context,
                    R.color.cp_color_accent
                )
            )
            productRow.primaryText.setText(model.operatorDisplayName)
            productRow.secondaryText.isGone = true

            // Номер мобильного кошелька
            walletNumber.setPhoneText(model.mobileWalletNumber)

            walletNumberLayout.showError(TextSource.ResText(model.mobileWalletNumberError))

            // Вью выполнения запроса
            processingView.apply {
                isVisible = model.isLoading
                setTitle(model.processingViewTitle)

                // Each bind with isLoading true hides the keyboard through the root view.
                if (isVisible) {
                    rootView.hideKeyboard()
                }
            }

            // Кнопка продолжения работы
            buttons.secondaryButton.apply {
                setText(model.mainButtonText)
                // Whether the button is enabled comes only from the state, so submit clicks are
                // gated by isNextButtonEnabled.
                isEnabled = model.isNextButtonEnabled
            }
        }
    }
}
