/*
 * Copies the SberPay state, showing the phone block, setting the save-binding description, idling
 * the loader, disabling the button and setting the phone error to cp_empty.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

internal object SaveBindingDescriptionUpdater : (SberPayViewState) -> SberPayViewState  {
    override fun invoke(state: SberPayViewState): SberPayViewState {
        return state.copy(
            isPhoneNumberBlockVisible = true,
            saveBindingToggleDescription = R.string.cp_sberpay_push2app_save_binding_description,
            loaderViewState = ProgressState.Idle,
            isSberpayButtonEnabled = false,
            phoneNumberErrorResId = R.string.cp_empty,
        )
    }
}
